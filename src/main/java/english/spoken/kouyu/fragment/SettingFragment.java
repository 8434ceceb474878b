/*
 * Settings screen whose three entries are routed through viewClick: feedback starts
 * FeedbackActivity, and the policy and privacy entries both call PrivacyActivity.start, differing
 * only in the int passed (1 or 0).
 */
package english.spoken.kouyu.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import english.spoken.kouyu.R;
import english.spoken.kouyu.activty.FeedbackActivity;
import english.spoken.kouyu.activty.PrivacyActivity;
import english.spoken.kouyu.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {

    }


    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                Intent back_feedback = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(back_feedback);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
        }
    }
}
