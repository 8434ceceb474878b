package english.spoken.kouyu.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.kouyu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

    public FeedbackActivity_ViewBinding(FeedbackActivity activity, View view) {
        activity.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.etContent = c.c(view, R.id.etContent, "field 'etContent'", EditText.class);
        activity.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // btnSubmit is looked up without a type, only to attach the click listener that forwards
        // to onViewClick.
        View view1 = c.b(view, R.id.btnSubmit, "method 'onViewClick'");
        view1.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                // The clicked view is passed through so onViewClick can switch on its id.
                activity.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
