package english.spoken.kouyu.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import english.spoken.kouyu.R;

/**
 * Asks for consent to the user agreement and privacy policy until the user has agreed once.
 */
public class PrivacyHelper {

    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface PrivacyCallback {
        void onAgree();

        void onDisagree();
    }

    /**
     * Returns true when the dialog is shown, so the caller waits for the callback; false when the
     * user has already agreed.
     */
    public static boolean showIfNeeded(Activity activity, PrivacyCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_dialog_title)
                .setMessage(R.string.privacy_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.agree, (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    callback.onAgree();
                })
                .setNegativeButton(R.string.disagree, (dialog, which) -> callback.onDisagree())
                .show();
        return true;
    }
}
