package english.spoken.kouyu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import english.spoken.kouyu.activty.StartActivity;
import english.spoken.kouyu.ad.AdActivity;
import english.spoken.kouyu.ad.AdConfig;
import english.spoken.kouyu.ad.AdManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as the launcher does and follows the activities that it starts. Robolectric
 * keeps static state between tests, so each run begins as a new process would.
 */
public final class AppRun {

    private AppRun() {
    }

    public static void newProcess() {
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(AdManager.class, "instance", null);
        AdConfig.adFree = false;
        AdConfig.adMode = 0;
        AdConfig.fullVideoCounter = 0;
        AdConfig.interstitialCounter = 0;
        AdActivity.pendingAdClassName = null;
    }

    /** Launches StartActivity, agrees to the privacy dialog if it shows, and opens MainActivity. */
    public static MainActivity startMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        Activity launcher = follow(start);
        return (MainActivity) follow(launcher);
    }

    /** Creates the activity that the given one started last. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity activity = Robolectric.buildActivity(cls, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The page of MainActivity's pager at the given position. */
    public static Fragment page(MainActivity main, int position) {
        return ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(position);
    }

    /** The first TextView under root that shows the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view; when the ad prompt shows, watches the ad, after which the action runs. */
    public static void tapThroughAd(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Idles the main looper until the condition holds; fails after 5 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            pause(10);
        }
    }

    /** Idles the main looper for the given time. */
    public static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    private static void setStatic(Class<?> cls, String name, Object value) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
