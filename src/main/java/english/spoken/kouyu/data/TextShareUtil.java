/*
 * Sends text through an ACTION_SEND chooser titled "分享到", so the user picks which app receives it
 * as plain text.
 */
package english.spoken.kouyu.data;

import android.content.Context;
import android.content.Intent;

/**
 * Hands plain text to the system share chooser.
 */
public class TextShareUtil {

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
