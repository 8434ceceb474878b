/*
 * Gives fragments a common view setup on top of QMUIFragment. onCreateView refreshes activity and
 * context, inflates getLayoutId, binds ButterKnife to the new view and calls initViews, and
 * onViewCreated calls initData once per fragment instance. showTip shows a failure tip that closes
 * itself after 1000 ms unless a newer tip has replaced it. onDestroy unregisters from EventBus and
 * cancels any held dialogs.
 */
package english.spoken.kouyu.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

	protected FragmentActivity activity;

	protected Context context;

	private boolean needsInit = true;

	private QMUITipDialog tipDialog;      //对话框
	private QMUITipDialog loadingDialog;

	// 创建根视图
	@Override
	protected View onCreateView() {
		activity = getActivity();
		context = getContext();
		// Inflating with a null parent means the root element's layout_ attributes are not
		// applied.
		View targetView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
		ButterKnife.bind(this, targetView);

		initViews();
		return targetView;
	}

	// 仅在首次创建视图时加载数据
	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		// needsInit is cleared after the first run, so initData runs at most once per fragment
		// instance, while initViews runs on every call to onCreateView.
		if (needsInit) {
			initData();
			needsInit = false;
		}
	}

	protected abstract int getLayoutId();

	protected void initViews() { }

	protected void initData() { }

	protected void showTip(View v, String strMessage) {
		dismissTipDialog();
		QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
		builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
		builder.setTipWord(strMessage);
		tipDialog = builder.create();
		tipDialog.show();

		QMUITipDialog shown = tipDialog;
		// The dismissal runs on v after 1000 ms and closes the tip only if tipDialog still points
		// to it.
		v.postDelayed(() -> { if (tipDialog == shown) dismissTipDialog(); }, 1000);
	}

	private void dismissTipDialog() {
		if (tipDialog != null && tipDialog.isShowing()) {
			tipDialog.dismiss();
		}
	}

	protected void onSystemPermissionBack() {
		System.out.println("BaseFragment-turnSystemPermissionBack");
	}

	/**
	 * 接收系统权限回调
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1025) {
			onSystemPermissionBack();
		}
	}

	@Override
	public void onDestroy() {
		// The check keeps fragments that never registered with EventBus out of the unregister
		// call.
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
