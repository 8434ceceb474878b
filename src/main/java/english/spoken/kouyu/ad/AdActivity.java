/*
 * A base activity for pages that show ads. It stays registered with EventBus from onCreate to
 * onDestroy, so adClose and adDialogClose receive the events AdManager posts. showAds requests an
 * interstitial first and then a banner for the given container. pendingAdClassName is a static
 * slot it shares with AdFragment. adClose runs onAdClosed only when that slot equals this
 * activity's class name, and clears the slot.
 */
package english.spoken.kouyu.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import english.spoken.kouyu.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {

    /**
     * Shared by every AdActivity and AdFragment. Holds the class name (for a fragment, with its
     * instance) of whoever waits for the current ad to close, or null when nobody does.
     */
    public static String pendingAdClassName = null;
    protected boolean adShown = false;

    protected void onAdClosed() {
        // 子类可以重写这个方法来处理广告关闭后的操作
    }

    protected void showInterstitialAd() {
        // Interstitials need both conditions: not ad-free and a nonzero adMode. adShown is set
        // before the request, and adDialogClose resets it.
        if (!AdConfig.adFree && AdConfig.adMode != 0) {
            adShown  = true;
            AdManager.getInstance().setActivity(this).showInterstitialAd();
        }
    }

    private void showBannerAd(ViewGroup viewGroup) {
        // Only adFree is checked here; AdManager.showBannerAd also checks adEnabled.
        if (AdConfig.adFree) {
            return;
        }
        AdManager.getInstance().setActivity(this).showBannerAd(viewGroup);
    }

    protected void showAds(ViewGroup viewGroup) {
        showInterstitialAd();
        showBannerAd(viewGroup);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent e) {
        // Every registered instance receives the event. The first one whose class name matches
        // clears the slot, so later subscribers in the same delivery no longer match.
        if (getClass().getName().equals(pendingAdClassName)) {
            pendingAdClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent e) {
        if (adShown) {
            adShown = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate, and unregisters in onDestroy to pair with it, so a
        // destroyed page receives no more events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
