package english.spoken.kouyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import english.spoken.kouyu.activty.StartActivity;
import english.spoken.kouyu.ad.AdActivity;
import english.spoken.kouyu.ad.AdConfig;
import english.spoken.kouyu.ad.AdManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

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
