/*
 * Binds the feedback screen's views and connects the submit button to onViewClick. Each lookup
 * fails if its view is missing, and the views must have the expected types.
 */
package english.spoken.kouyu.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.kouyu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

    public FeedbackActivity_ViewBinding(FeedbackActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
        activity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // Only the button's existence is checked here. Any view type can take a click listener.
        View view1 = Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'");
        // The debouncing listener drops a second click that arrives before the main thread resets
        // it after the first, so a quick double tap submits once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClick(clicked);
            }
        });
    }

    /**
     * The click listener and fields are not cleared, so the button keeps its reference to the
     * activity after unbind.
     */
    @Override
    public void unbind() {
    }
}
