// Stand-in for the ad SDK's entry point, written from the project's callers; not the vendor's code.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the context and config it is given. Init always succeeds, reported through the main
 * looper.
 */
public class TTAdSdk {

    private static Context context;
    private static TTAdConfig config;
    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        TTAdSdk.context = context;
        TTAdSdk.config = config;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.success();
                }
            });
        }
    }

    public static TTAdManager getAdManager() {
        if (adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }
}
