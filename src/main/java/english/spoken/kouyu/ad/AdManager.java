/*
 * A singleton around the ad SDK's TTAdNative that loads and shows interstitial-slot videos,
 * full-screen videos and banners. Each show uses the Activity last given to setActivity, so
 * callers chain setActivity before every show call. Results go out through EventBus: AdCloseEvent
 * when a full-screen ad closes or is not shown, and AdDialogCloseEvent when an interstitial is
 * skipped. After a shown full-screen ad closes, the next one is preloaded into fullScreenAd.
 * adNative comes from AdSdkHelper.getAdManager, which throws before AdSdkHelper.init, so
 * getInstance must come after init.
 */
package english.spoken.kouyu.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import english.spoken.kouyu.App;
import english.spoken.kouyu.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AdManager {
    private static final String TAG = "广告TAG";
    private static AdManager instance;
    /**
     * The host for shows and dialogs. It is replaced only by the next setActivity, so a stale page
     * may be used if a caller skips that call.
     */
    private Activity activity;
    private TTAdNative adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
    /**
     * Holds an ad preloaded by loadFullScreenAd(false). While it is null, showFullScreenAd loads
     * and shows at once.
     */
    private TTFullScreenVideoAd fullScreenAd;

    private void postAdCloseEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    public static AdManager getInstance() {
        if(instance == null) {
            instance = new AdManager();
        }
        // While adNative is null, each call tries to create it again.
        if (instance.adNative == null) {
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }

    private AdManager() {
    }

    /**
     * A preloaded ad is shown right away. Without one, it loads with isNow true, which shows on
     * load or posts AdCloseEvent on error, so a waiting page always hears back.
     */
    private void showFullScreenAd() {
        if (fullScreenAd == null) {
            loadFullScreenAd(true);
        } else {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d(TAG, "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d(TAG, "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d(TAG, "Callback --> FullVideoAd close");
                    // Drops the shown ad so the next call cannot reuse it, notifies waiters, then
                    // preloads a replacement.
                    fullScreenAd = null;
                    postAdCloseEvent();
                    loadFullScreenAd(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d(TAG, "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d(TAG, "Callback --> FullVideoAd skipped");
                }
            });
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * Uses the full-screen video API with the interstitial slot id. When a load starts, no
     * AdDialogCloseEvent is posted, and a load error is only logged.
     */
    public void showInterstitialAd() {
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adFree) {
            postAdDialogCloseEvent();
            return;
        }
        // A counter of 0 means this call shows an ad. With interstitialCycle 6, the next six calls
        // take the else branch, and the sixth of those resets the counter to 0.
        if (AdConfig.interstitialCounter == 0) {
            AdConfig.interstitialCounter++;
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getInterstitialSlotId()) //广告位id
                    .setDownloadType(AdConfig.adMode == 0 ? 1 : 0)
                    .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size,单位dp
                    .setSupportDeepLink(true)
                    .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                    .build();
            adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

                @Override
                public void onError(int code, String message) {
                    Log.i(TAG, "插屏广告，" + code + " : " + message);
                }

                //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
                @Override
                public void onFullScreenVideoCached() {
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

                }

                //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    // Shown as soon as the material loads, with no interaction listener, so
                    // closing this ad posts no event.
                    ad.showFullScreenVideoAd(activity);
                }
            });
        } else {
            AdConfig.interstitialCounter++;
            if (AdConfig.interstitialCounter == AdConfig.interstitialCycle+1) {
                AdConfig.interstitialCounter=0;
            }
            postAdDialogCloseEvent();
        }
    }


    /**
     * With isNow true, the ad is shown on load and an error posts AdCloseEvent so the waiter can
     * continue. With isNow false, the ad is only stored in fullScreenAd for the next
     * showFullScreenAd.
     */
    public void loadFullScreenAd(boolean isNow) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getRewardSlotId())
                .setDownloadType(AdConfig.adMode == 0 ? 1 : 0)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "全屏视频广告，" + code + " : " + message);
                if(isNow) { postAdCloseEvent(); }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!isNow) {
                    fullScreenAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d(TAG, "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d(TAG, "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d(TAG, "Callback --> FullVideoAd close");
                            // Unlike the preloaded path, there is no fullScreenAd to clear here.
                            // It only notifies waiters and preloads the next ad.
                            postAdCloseEvent();
                            loadFullScreenAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d(TAG, "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Requests up to three banner ads but uses only the first. The container's content is replaced
     * only after rendering succeeds, so a failed render leaves the old content in place.
     */
    public void showBannerAd(ViewGroup container) {
        if (!AdConfig.adEnabled || AdConfig.adFree) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerSlotId())
                .setSupportDeepLink(true)
                .setDownloadType(AdConfig.adMode == 0 ? 1 : 0)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // Sets the banner's slide interval to 15 seconds.
                ad.setSlideIntervalTime(15 * 1000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (container != null) {
                            //返回view的宽高 单位 dp
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                //dislike设置
                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                // The dislike dialog is attached only when the ad offers at least one filter word.
                // Choosing any word empties the banner container.
                if (dislikeInfo != null) {
                    List<FilterWord> filterWords = dislikeInfo.getFilterWords();
                    if (filterWords != null && !filterWords.isEmpty()) {
                        DislikeDialog dialog = new DislikeDialog(activity, dislikeInfo);
                        dialog.setFilterListener(new DislikeDialog.FilterSelectListener() {
                            @Override
                            public void onFilterSelected(FilterWord filterWord) {
                                container.removeAllViews();
                            }
                        });
                        dialog.setPersonalizationListener(new DislikeDialog.PersonalizationListener() {
                        });
                        ad.setDislikeDialog(dialog);
                    }
                }
                // Rendering leads to onRenderSuccess or onRenderFail on the listener set above.
                ad.render();
            }
        });
    }

    /**
     * When ads are off, it posts AdCloseEvent at once so a waiting AdFragment runs onAdClosed with
     * no ad. Otherwise it follows the same fullVideoCounter rotation as the interstitials.
     */
    public void showFullScreenAdOnTurn() {
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adFree) {
            postAdCloseEvent();
            return;
        }
        if (AdConfig.fullVideoCounter == 0) {
            AdConfig.fullVideoCounter++;
            showFullScreenAd();
        } else {
            AdConfig.fullVideoCounter++;
            if(AdConfig.fullVideoCounter == (AdConfig.fullVideoCycle+1)) {
                AdConfig.fullVideoCounter=0;
            }
            postAdCloseEvent();
        }
    }

    /**
     * When the counter is 0, the user is asked first. Only the positive button advances the
     * counter and shows the ad. Cancel posts no event and leaves the counter at 0, so the next
     * request asks again.
     */
    public void showFullScreenAdWithPrompt() {
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adFree) {
            postAdCloseEvent();
            return;
        }
        if (AdConfig.fullVideoCounter == 0) {
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("观看广告可以解锁所有功能哦！")
                    .setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            AdConfig.fullVideoCounter++;
                            showFullScreenAd();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            }).create().show();
        } else {
            // Skipped turns post AdCloseEvent at once, so the waiter goes on with no ad.
            AdConfig.fullVideoCounter++;
            if(AdConfig.fullVideoCounter == (AdConfig.fullVideoCycle+1)) {
                AdConfig.fullVideoCounter=0;
            }
            postAdCloseEvent();
        }
    }
}
