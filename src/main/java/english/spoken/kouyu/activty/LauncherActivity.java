/*
 * Starts the ad SDK with a callback that only logs success or failure, then at once opens
 * MainActivity and finishes itself. The main screen is opened without waiting for the SDK's
 * answer.
 */
package english.spoken.kouyu.activty;

import android.content.Intent;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import english.spoken.kouyu.MainActivity;
import english.spoken.kouyu.R;
import english.spoken.kouyu.ad.AdSdkHelper;
import english.spoken.kouyu.base.BaseActivity;

/**
 * Runs once consent is given: starts the ad SDK, which AdManager needs, then opens the main
 * screen.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        AdSdkHelper.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.d("LauncherActivity", "ad sdk ready");
            }

            @Override
            public void fail(int code, String msg) {
                Log.d("LauncherActivity", "ad sdk failed: " + code + " " + msg);
            }
        });
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes this screen off the back stack, so Back on the main screen does not
        // return to it.
        finish();
    }
}
