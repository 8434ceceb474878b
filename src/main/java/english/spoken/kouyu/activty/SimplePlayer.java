/*
 * A video page that plays the stream named by the "rawId" intent extra and shows ads around it.
 * initPlayer sets the top bar title from the "title" extra and gives the player a
 * TxVideoPlayerController with the same title. It starts playback, then calls AdActivity.showAds
 * with the banner container. launch writes both extras under the keys initPlayer reads. Back in
 * full screen only leaves full screen. onDestroy releases the player through
 * NiceVideoPlayerManager before the base teardown.
 */
package english.spoken.kouyu.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import english.spoken.kouyu.R;
import english.spoken.kouyu.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    /**
     * Reads topBar, videoPlayer and bannerView, so those fields must already hold views when
     * initViews calls this.
     */
    private void initPlayer() {
        // Both keys must match the ones launch writes; started any other way, the extras may be
        // absent.
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);

        // The left image button only finishes the activity, through onCloseClick.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onCloseClick);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(rawId, null); // 设置视频地址
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title); // 设置视频标题
        videoPlayer.setController(controller); // 设置控制器
        // Starts after the controller is set, so playback begins with the controller attached.
        videoPlayer.start();

        // Ads are requested only after playback has started.
        showAds(bannerView);
    }


    private void onCloseClick(View v) {
        finish();
    }

    public static void launch(Context context, String title, String rawId) {
        Intent i = new Intent(context, SimplePlayer.class);
        i.putExtra("title", title);
        i.putExtra("rawId", rawId);
        context.startActivity(i);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }


    @Override
    protected void onDestroy() {
        // Releases the player before super.onDestroy, which also unregisters this page from
        // EventBus in AdActivity.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // When videoPlayer.isFullScreen() is true, back is handled by videoPlayer.exitFullScreen()
        // and the activity stays open. Otherwise the default back handling runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            this.videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
