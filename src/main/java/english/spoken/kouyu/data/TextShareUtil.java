package english.spoken.kouyu.data;

import android.app.Activity;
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
        Intent chooser = Intent.createChooser(intent, "分享到");
        // A context that is not an activity can only start the chooser in a new task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
