/*
 * Attaches SettingFragment's click handling. For each of the three ids it finds the view under the
 * given root and installs a DebouncingOnClickListener that forwards the click to target.viewClick,
 * so all three share one dispatch method.
 */
package english.spoken.kouyu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import english.spoken.kouyu.R;

public class SettingFragment_ViewBinding implements Unbinder {

    public SettingFragment_ViewBinding(final SettingFragment target, View view) {
        View boundView;
        // findRequiredView throws if the id is missing from the layout, and the description text
        // naming viewClick goes into the message.
        boundView = Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        boundView = Utils.findRequiredView(view, R.id.policy, "method 'viewClick'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        boundView = Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'");
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
    }

    /**
     * No fields are kept, so there is nothing to null out; the listeners stay on their views.
     */
    @Override
    public void unbind() {

    }
}
