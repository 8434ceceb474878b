/*
 * About screen that shows a titled top bar with a back button that closes the screen, plus a fixed
 * version label.
 */
package english.spoken.kouyu.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.kouyu.R;
import english.spoken.kouyu.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener((view)->onBackClick(view));
        // The version text is a literal. It must be edited by hand to match a release.
        version.setText("V1.4");
    }


    private void onBackClick(View view){
        finish();
    }
}
