/*
 * Process-wide static ad settings, read by AdManager, AdActivity, AdFragment and AdSdkHelper. They
 * hold the switches adEnabled, adFree and adMode, the slot ids behind getters and setters, and two
 * counter/cycle pairs that AdManager uses so only one request per cycle shows an ad. All values
 * are plain statics, so they go back to these defaults whenever the process starts.
 */
package english.spoken.kouyu.ad;

public class AdConfig {

    public static String appKey = "YOUR_APP_KEY";

    public static boolean adEnabled = true;

    private static String appId = "YOUR_APP_ID";
    private static String interstitialSlotId = "YOUR_INTERSTITIAL_SLOT_ID";
    private static String rewardSlotId = "YOUR_REWARD_SLOT_ID";
    private static String fullVideoSlotId = "YOUR_FULL_VIDEO_SLOT_ID";
    private static String bannerSlotId = "YOUR_BANNER_SLOT_ID";

    /**
     * A zero value makes AdFragment take the prompt path and gives ad slots download type 1. A
     * nonzero value enables interstitials in AdActivity and uses showFullScreenAdOnTurn.
     */
    public static int adMode = 0;
    public static boolean adFree = false;

    /**
     * Shown only when the counter is 0 on entry. With fullVideoCycle 8, entries 1 through 8 are
     * skipped, and the step from 8 to 9 wraps it to 0, so the cycle is one ad, then eight skips.
     */
    public static int fullVideoCounter = 0;
    public static int fullVideoCycle = 8;
    /**
     * Works the same way for interstitials: with a cycle of 6, one ad is shown, then six requests
     * are skipped.
     */
    public static int interstitialCycle = 6;
    public static int interstitialCounter = 0;


    public static String getAppId() {
        return appId;
    }

    public static String getBannerSlotId() {
        return bannerSlotId;
    }
    public static String getInterstitialSlotId() {
        return interstitialSlotId;
    }
    public static String getFullVideoSlotId() {
        return fullVideoSlotId;
    }
    public static String getRewardSlotId() {
        return rewardSlotId;
    }

    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }
    public static void setBannerSlotId(String bannerSlotId) {
        AdConfig.bannerSlotId = bannerSlotId;
    }

    public static void setSplashSlotId(String splashSlotId) {
    }
    public static void setFullVideoSlotId(String fullVideoSlotId) {
        AdConfig.fullVideoSlotId = fullVideoSlotId;
    }
    public static void setInterstitialSlotId(String interstitialSlotId) {
        AdConfig.interstitialSlotId = interstitialSlotId;
    }
    public static void setRewardSlotId(String rewardSlotId) {
        AdConfig.rewardSlotId = rewardSlotId;
    }
}
