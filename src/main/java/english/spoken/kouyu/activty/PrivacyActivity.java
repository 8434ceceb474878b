/*
 * Opens a text screen whose title and body depend on the int extra type. A value of 1 shows the
 * agreement strings, and any other value, including a missing extra, shows the privacy strings.
 */
package english.spoken.kouyu.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.kouyu.R;
import english.spoken.kouyu.base.BaseActivity;

/**
 * Shows the user agreement (type 1) or the privacy policy (type 0).
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * Callers pass 1 for the agreement; 0 or any other number gives the privacy policy, because
     * initViews treats only 1 specially.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        TextView content = findViewById(R.id.content);
        boolean agreement = getIntent().getIntExtra("type", 0) == 1;
        topBar.setTitle(agreement ? R.string.agreement_title : R.string.privacy_title);
        content.setText(agreement ? R.string.user_agreement : R.string.privacy_policy);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
    }
}
