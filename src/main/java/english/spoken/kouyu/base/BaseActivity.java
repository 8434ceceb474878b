/*
 * Gives every subclass a fixed startup and teardown on top of QMUIActivity. onCreate sets the
 * status bar style, records the activity as its own context, and plays a slide-in transition. It
 * then calls preInit, inflates getLayoutId, binds ButterKnife views and calls initViews, in that
 * order. Short tips replace one another and close themselves after 1000 ms, while the loading
 * dialog stays until dismissLoadingDialog is called. onDestroy unregisters the activity from
 * EventBus and cancels both dialogs.
 */
package english.spoken.kouyu.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import english.spoken.kouyu.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {

    protected Context context;
    protected BaseActivity activity;

    /**
     * Holds only the latest timed tip; showTimedTip and showTimedWarning both overwrite it.
     */
    private QMUITipDialog tipDialog;      //对话框
    private QMUITipDialog loadingDialog;

    //是否沉浸式
    public boolean isImmersive() {
        // With true, onCreate makes the status bar translucent; a subclass returning false gets
        // light status-bar mode instead.
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the back_enter and back_exit pair replaces the default exit
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    // 在 setContentView 之前调用
    protected void preInit() {
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isImmersive()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }

        context = this;
        activity = this;

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        preInit();
        // setContentView must come before ButterKnife.bind, which looks up views in the inflated
        // layout, and initViews comes last so bound fields are already set.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    protected void showTimedTip(View v, String strMessage) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(strMessage);
        tipDialog = builder.create();
        tipDialog.show();

        // A tip still showing was closed above. The dismissal runs 1000 ms later on v and closes
        // this tip only if no newer one has replaced it. onDestroy nulls the field, so a dismissal
        // that runs after destruction does nothing.
        QMUITipDialog shown = tipDialog;
        v.postDelayed(() -> { if (tipDialog == shown) dismissTipDialog(); }, 1000);
    }

    /**
     * Works like showTimedTip but with the success icon; because both share tipDialog, either call
     * closes the tip the other showed.
     */
    protected void showTimedWarning(View v, String strMessage) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(strMessage);
        tipDialog = builder.create();
        tipDialog.show();

        QMUITipDialog shown = tipDialog;
        v.postDelayed(() -> { if (tipDialog == shown) dismissTipDialog(); }, 1000);
    }

    protected void showLoadingDialog(String strMessage) {
        dismissLoadingDialog();
        loadingDialog = null;    // 每次重新创建不同消息的实例
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(strMessage);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * Dismisses without clearing the field, so the dialog is released only in onDestroy or
     * replaced by the next showLoadingDialog.
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * 接收系统权限回调
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches onSystemPermissionBack; every other result stops after
        // super.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
