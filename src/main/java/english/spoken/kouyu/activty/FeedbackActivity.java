/*
 * Feedback screen with a text field, a submit button and a back button. Submitting shows a
 * confirmation, clears the field and closes the screen.
 */
package english.spoken.kouyu.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.kouyu.R;
import english.spoken.kouyu.ad.AdActivity;

public class FeedbackActivity extends AdActivity {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener((view)->onBackClick(view));

    }

    private void onBackClick(View view){
        finish();
    }

    /**
     * The binding class wires only btnSubmit to this method, so the switch has one case.
     */
    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // The tip is shown before finish, so it can appear as the screen closes.
                showTimedWarning(etContent,"提交成功");
                etContent.setText("");
                finish();
                break;
        }

    }
}
