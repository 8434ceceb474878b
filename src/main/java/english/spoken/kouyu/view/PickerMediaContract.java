/*
 * Turns a PickerMediaParameter into an ACTION_GET_CONTENT intent, and the picker's answer back
 * into a PickerMediaResutl. createIntent stores the request code in a field that parseResult later
 * stamps on the result. The two calls therefore share state on the same contract instance, and a
 * second launch overwrites the code of the first.
 */
package english.spoken.kouyu.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import english.spoken.kouyu.entity.MediaModel;
import english.spoken.kouyu.entity.PickerMediaParameter;
import english.spoken.kouyu.entity.PickerMediaResutl;

import java.util.ArrayList;

/**
 * Opens the system picker for the parameter's media type, several items when max is above 1, and
 * returns the chosen items under the parameter's request code.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {

    /**
     * This default is what the result carries if parseResult runs before any createIntent.
     */
    private int requestCode = PickerMediaParameter.DEFAULT_REQUEST_CODE;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        requestCode = input.getRequestCode();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        switch (input.getType()) {
            case PickerMediaParameter.TYPE_VIDEO:
                intent.setType("video/*");
                break;
            case PickerMediaParameter.TYPE_AUDIO:
                intent.setType("audio/*");
                break;
            default:
                intent.setType("image/*");
                break;
        }
        // For example, max 9 sets the extra to true, while max 1 or less asks for a single item.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.getMax() > 1);
        return intent;
    }

    /**
     * A cancelled pick, or one that chose nothing, gives a result whose isPicker() is false.
     */
    @Override
    public PickerMediaResutl parseResult(int resultCode, Intent intent) {
        PickerMediaResutl result = new PickerMediaResutl(requestCode);
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return result;
        }
        ArrayList<MediaModel> data = new ArrayList<>();
        // A multiple selection comes back as ClipData, which is checked first. A single pick may
        // come only through getData, so both paths are needed.
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                data.add(new MediaModel(clipData.getItemAt(i).getUri().toString()));
            }
        } else {
            Uri uri = intent.getData();
            if (uri != null) {
                data.add(new MediaModel(uri.toString()));
            }
        }
        // An empty pick adds nothing, which leaves the result reporting that nothing was picked.
        if (!data.isEmpty()) {
            result.addData(data);
        }
        return result;
    }
}
