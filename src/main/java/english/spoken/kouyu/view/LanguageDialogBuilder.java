/*
 * Extends the QMUI menu dialog builder with a way to add one plain text item per LanguageModel,
 * titled by getTitle.
 */
package english.spoken.kouyu.view;

import android.content.Context;
import android.content.DialogInterface;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import english.spoken.kouyu.entity.LanguageModel;

import java.util.ArrayList;

public class LanguageDialogBuilder extends QMUIDialog.MenuBaseDialogBuilder<LanguageDialogBuilder> {
    public LanguageDialogBuilder(Context context) {
        super(context);
    }


    /**
     * All items share the one listener, which tells them apart by index in list order. An empty
     * list adds nothing, and returning this allows chained calls.
     */
    public LanguageDialogBuilder addLanguageItems(ArrayList<LanguageModel> list, DialogInterface.OnClickListener listener) {
        for (LanguageModel item : list) {
            addItem(context -> new QMUIDialogMenuItemView.TextItemView(context, item.getTitle()), listener);
        }
        return this;
    }
}
