// Stand-in for the NiceVideoPlayer library's controller view, written from this project's callers;
// not the library's code.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Overlay with a title, a play/pause control, a status line and a full-screen toggle, built in code. */
public class TxVideoPlayerController extends FrameLayout {

    private final TextView titleView;
    private final TextView statusView;
    private final TextView playPauseView;
    private final TextView fullScreenView;

    private NiceVideoPlayer player;
    private int state = NiceVideoPlayer.STATE_IDLE;

    /**
     * Builds only a title bar, a status line and play and full-screen buttons in code; the
     * library's controller also has a cover image and a seek bar with the play time, which this
     * stub lacks.
     */
    public TxVideoPlayerController(Context context) {
        super(context);

        titleView = newText(context, 16);
        titleView.setBackgroundColor(0x80000000);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        statusView = newText(context, 14);
        statusView.setVisibility(View.GONE);
        addView(statusView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setBackgroundColor(0x80000000);

        playPauseView = newText(context, 14);
        playPauseView.setText("播放");
        playPauseView.setOnClickListener(v -> onPlayPauseClick());
        bottomBar.addView(playPauseView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View spacer = new View(context);
        bottomBar.addView(spacer, new LinearLayout.LayoutParams(0, 1, 1f));

        fullScreenView = newText(context, 14);
        fullScreenView.setText("全屏");
        fullScreenView.setOnClickListener(v -> onFullScreenClick());
        bottomBar.addView(fullScreenView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(bottomBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView newText(Context context, int sizeSp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sizeSp);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setSingleLine(true);
        return view;
    }

    /** Shows the title in the top bar. */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Called by the player when this controller is attached to it. */
    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
        onFullScreenChanged(player != null && player.isFullScreen());
    }

    /** Called by the player whenever its playback state changes. */
    void onStateChanged(int newState) {
        state = newState;
        switch (newState) {
            case NiceVideoPlayer.STATE_PREPARING:
                playPauseView.setText("暂停");
                showStatus("加载中");
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                playPauseView.setText("暂停");
                showStatus(null);
                break;
            case NiceVideoPlayer.STATE_ERROR:
                playPauseView.setText("播放");
                showStatus("播放出错");
                break;
            default:
                playPauseView.setText("播放");
                showStatus(null);
                break;
        }
    }

    /** Called by the player when it enters or leaves full screen. */
    void onFullScreenChanged(boolean fullScreen) {
        fullScreenView.setText(fullScreen ? "退出全屏" : "全屏");
    }

    private void showStatus(String text) {
        if (text == null) {
            statusView.setText("");
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setText(text);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    private void onPlayPauseClick() {
        if (player == null) {
            return;
        }
        switch (state) {
            case NiceVideoPlayer.STATE_PLAYING:
                player.pause();
                break;
            case NiceVideoPlayer.STATE_PAUSED:
            case NiceVideoPlayer.STATE_COMPLETED:
                player.restart();
                break;
            case NiceVideoPlayer.STATE_IDLE:
                player.start();
                break;
            default:
                break;
        }
    }

    /**
     * Full screen in this stub only moves the player view into the activity's content view; the
     * library's player also turns the activity to landscape and hides the action bar.
     */
    private void onFullScreenClick() {
        if (player == null) {
            return;
        }
        if (player.isFullScreen()) {
            player.exitFullScreen();
        } else {
            player.enterFullScreen();
        }
    }
}
