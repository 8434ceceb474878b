// Stand-in for the ad SDK's full-screen ad, written from the project's callers; not the vendor's
// code.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows nothing. Showing it reports onAdShow, onVideoComplete, then onAdClose on the main looper
 * to the listener set at that time, if any.
 */
public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(
            FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener current = listener;
        if (current == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                current.onAdShow();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                current.onVideoComplete();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                current.onAdClose();
            }
        });
    }
}
