// Stand-in for the ad SDK's manager, written from the project's callers; not the vendor's code.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out loaders that always succeed. Results are posted on the main looper.
 */
public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new AdNative(context);
    }

    /**
     * A full-screen load reports onFullScreenVideoAdLoad, then both cached callbacks. A banner
     * load reports a list holding one ad.
     */
    private static class AdNative implements TTAdNative {

        private final Context context;

        AdNative(Context context) {
            this.context = context;
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            if (listener == null) {
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFullScreenVideoAdLoad(ad);
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFullScreenVideoCached();
                    listener.onFullScreenVideoCached(ad);
                }
            });
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            if (listener == null) {
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new TTNativeExpressAd(context, adSlot.getExpressViewWidth(),
                    adSlot.getExpressViewHeight()));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onNativeExpressAdLoad(ads);
                }
            });
        }
    }
}
