package english.spoken.kouyu.ad;

import android.os.Bundle;

import english.spoken.kouyu.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment form of AdActivity. It shares the static pendingAdClassName, so only the fragment
 * that asked for the last full-screen ad gets onAdClosed.
 */
public abstract class AdFragment extends BaseFragment {

    private boolean dialogShowing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent e) {
        // Matched by class name and instance, so of two live instances of one class (the video
        // and audio pages) only the one that asked runs onAdClosed.
        if (pendingAdName().equals(AdActivity.pendingAdClassName)) {
            AdActivity.pendingAdClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent e) {
        if (dialogShowing) {
            dialogShowing = false;
        }
    }

    /** What this instance puts in pendingAdClassName: its class name and its instance. */
    private String pendingAdName() {
        return getClass().getName() + "@" + hashCode();
    }

    protected void onAdClosed() {
        // 子类可以重写这个方法来处理广告关闭后的操作
    }

    protected void showAd() {
        showInterstitial();
    }

    protected void showInterstitial() {
        // Ad-free skips the ad but still calls onAdClosed, so the caller's follow-up still runs.
        if (AdConfig.adFree) {
            onAdClosed();
            return;
        }
        // Set before the request, because AdManager can post AdCloseEvent straight away on the
        // skip and disabled paths.
        AdActivity.pendingAdClassName = pendingAdName();
        if (AdConfig.adMode != 0) {
            AdManager.getInstance().setActivity(getActivity())
                    .showFullScreenAdOnTurn();
        } else {
            AdManager.getInstance().setActivity(getActivity())
                    .showFullScreenAdWithPrompt();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
