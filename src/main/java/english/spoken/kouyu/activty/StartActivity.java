/*
 * An entry screen that routes the user to LauncherActivity, gated by the privacy prompt from
 * PrivacyHelper.
 */
package english.spoken.kouyu.activty;

import android.content.Intent;

import english.spoken.kouyu.R;
import english.spoken.kouyu.base.BaseActivity;
import english.spoken.kouyu.view.PrivacyHelper;

/**
 * 主Activity
 */
public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // showIfNeeded returns whether it showed a dialog. If it did, the callback decides:
        // agreeing opens LauncherActivity and closes this screen, and disagreeing only closes it.
        boolean needShowDialog = PrivacyHelper.showIfNeeded(this, new PrivacyHelper.PrivacyCallback() {
            @Override
            public void onAgree() {
                //普通流程
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        // With no dialog, the same hand-off happens at once. finish keeps this screen out of the
        // back stack.
        if (!needShowDialog) {
            //普通流程
            startActivity(new Intent(StartActivity.this, LauncherActivity.class));
            finish();
        }
    }

}
