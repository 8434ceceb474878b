/*
 * Connects ShareFragment's two RecyclerView fields to the views with ids list1 and list2 in the
 * inflated layout. findRequiredViewAsType throws if either view is missing or of another type, and
 * its description string names the field in that error. unbind leaves the fields set.
 */
package english.spoken.kouyu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import english.spoken.kouyu.R;

public class ShareFragment_ViewBinding implements Unbinder {
    public ShareFragment_ViewBinding(ShareFragment shareFragment, View view) {
        shareFragment.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        shareFragment.list2 = Utils.findRequiredViewAsType(view, R.id.list2, "field 'list2'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
