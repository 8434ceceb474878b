/*
 * Initializes the ad SDK once per process and hands out its TTAdManager; getAdManager throws until
 * init has been called. initialized is set right after TTAdSdk.init returns, not in its callback,
 * so getAdManager may be used before the SDK reports that it is ready.
 */
package english.spoken.kouyu.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import english.spoken.kouyu.App;

public class AdSdkHelper {
    private static boolean initialized = false;
    /**
     * 用于初始化配置的TTAdConfig
     */
    private static TTAdConfig createAdConfig() {
        // Reads the app id only when init runs, so a later AdConfig.setAppId does not change the
        // running SDK.
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .directDownloadNetworkType(4, 1) //允许直接下载的网络类型
                .useTextureView(true)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //是否开启调试日志
                .supportMultiProcess(false) //是否支持多进程
                .needClearTaskReset()
                .build();
    }

    /**
     * TTAdSdk.init初始化(只能调用一次)。
     */
    private static void initOnce(TTAdSdk.InitCallback callback) {
        // Later calls are ignored, together with their callbacks, so only the first caller's
        // callback reaches TTAdSdk.init.
        if (!initialized) {
           TTAdSdk.init(App.getContext(), createAdConfig(), callback);
           initialized = true;
        }
    }

    /**
     * 仅仅获取TTAdManager
     */
    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * 初始化
     */
    public static void init(TTAdSdk.InitCallback callback) {
        initOnce(callback);
    }
}
