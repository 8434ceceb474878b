// Stand-in for the NiceVideoPlayer library's player view, written from this project's callers;
// not the library's code.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/** Video view that plays one URL with android.media.MediaPlayer onto a TextureView. */
public class NiceVideoPlayer extends FrameLayout {

    /** Player type for the platform android.media.MediaPlayer (the only one this stand-in has). */
    public static final int TYPE_NATIVE = 222;

    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_PAUSED = 3;
    static final int STATE_COMPLETED = 4;

    private int playerType = TYPE_NATIVE;
    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;

    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private int state = STATE_IDLE;

    private boolean fullScreen;
    private ViewGroup originalParent;
    private int originalIndex;
    private ViewGroup.LayoutParams originalParams;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Chooses the decoder; only TYPE_NATIVE (222) is available, so other values play natively too. */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /** Sets the video URL and optional request headers (may be null). */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    /** Puts the controller on top of the picture and hands it this player. */
    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
            this.controller.setPlayer(null);
        }
        this.controller = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setPlayer(this);
            controller.onStateChanged(state);
        }
    }

    /** Starts loading and playing the source; does nothing unless idle. */
    public void start() {
        if (state != STATE_IDLE) {
            return;
        }
        NiceVideoPlayerManager.instance().setCurrentPlayer(this);
        addTextureView();

        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp == mediaPlayer) {
                mp.start();
                setState(STATE_PLAYING);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer) {
                setState(STATE_COMPLETED);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                setState(STATE_ERROR);
            }
            return true;
        });
        if (surface != null) {
            player.setSurface(surface);
        }

        setState(STATE_PREPARING);
        try {
            if (url == null || url.isEmpty()) {
                throw new IllegalArgumentException("no video url");
            }
            player.setDataSource(getContext(), Uri.parse(url), headers);
            player.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
            setState(STATE_ERROR);
        }
    }

    /** Pauses playback if it is playing. */
    public void pause() {
        if (state == STATE_PLAYING && mediaPlayer != null) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    /** Resumes after pause, or plays again from the start after completion. */
    public void restart() {
        if ((state == STATE_PAUSED || state == STATE_COMPLETED) && mediaPlayer != null) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /** Whether the player is in full screen. */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Moves this view into the activity's content view at full size. */
    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        originalParent = (ViewGroup) getParent();
        originalIndex = originalParent.indexOfChild(this);
        originalParams = getLayoutParams();
        originalParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        fullScreen = true;
        if (controller != null) {
            controller.onFullScreenChanged(true);
        }
    }

    /** Leaves full screen, putting this view back where it was; returns true if it was full screen. */
    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        int index = Math.min(originalIndex, originalParent.getChildCount());
        originalParent.addView(this, index, originalParams);

        originalParent = null;
        originalParams = null;
        fullScreen = false;
        if (controller != null) {
            controller.onFullScreenChanged(false);
        }
        return true;
    }

    /** Stops and releases the MediaPlayer and the picture surface; the player goes back to idle. */
    public void release() {
        if (fullScreen) {
            exitFullScreen();
        }
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            if (state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_COMPLETED) {
                try {
                    player.stop();
                } catch (IllegalStateException ignored) {
                    // already stopped or in error; release below still frees it
                }
            }
            player.release();
        }
        if (textureView != null) {
            removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        NiceVideoPlayerManager.instance().clearCurrentPlayer(this);
        setState(STATE_IDLE);
    }

    private void setState(int newState) {
        state = newState;
        if (controller != null) {
            controller.onStateChanged(newState);
        }
    }

    /** Adds the TextureView under the controller; its SurfaceTexture is kept across re-parenting. */
    private void addTextureView() {
        if (textureView != null) {
            return;
        }
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                if (surfaceTexture == null) {
                    surfaceTexture = texture;
                    surface = new Surface(texture);
                    if (mediaPlayer != null) {
                        mediaPlayer.setSurface(surface);
                    }
                } else if (textureView != null) {
                    textureView.setSurfaceTexture(surfaceTexture);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // Keep our texture while moving in and out of full screen; release() frees it.
                return surfaceTexture == null;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
