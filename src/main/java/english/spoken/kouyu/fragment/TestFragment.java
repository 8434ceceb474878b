/*
 * Test screen with four buttons that launch a media picker for pictures, videos or audio, then
 * show a tip on the top bar with the result. The launcher is registered in onAttach, before the
 * views exist, and the buttons are wired in initData. Each request carries its own request code,
 * and the result callback switches on that code to choose the message. Views are looked up through
 * a cache keyed by id, which is emptied in onDestroyView so a recreated view gets no old entries.
 */
package english.spoken.kouyu.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.kouyu.R;
import english.spoken.kouyu.ViewIds;
import english.spoken.kouyu.base.BaseFragment;
import english.spoken.kouyu.entity.PickerMediaParameter;
import english.spoken.kouyu.entity.PickerMediaResutl;
import english.spoken.kouyu.view.PickerMediaContract;

import java.util.HashMap;

public final class TestFragment extends BaseFragment {

    /**
     * Set in onAttach; the click handlers check it for null before launching.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).setTitle(R.string.app_name);
        findCachedView(ViewIds.picker).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ActivityResultLauncher launcher = TestFragment.this.pickerLauncher;
                if (launcher != null) {
                    // Request code 1 sets no max, and case 1 in the callback reads only the first
                    // item's path.
                    launcher.launch((new PickerMediaParameter()).picture().requestCode(1));
                }

            }
        });
        findCachedView(ViewIds.pickerMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ActivityResultLauncher launcher = TestFragment.this.pickerLauncher;
                if (launcher != null) {
                    // Passes max 9 with code 2; the callback reports only how many items came
                    // back.
                    launcher.launch((new PickerMediaParameter()).picture().max(9).requestCode(2));
                }

            }
        });
        findCachedView(ViewIds.pickerVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ActivityResultLauncher launcher = TestFragment.this.pickerLauncher;
                if (launcher != null) {
                    launcher.launch((new PickerMediaParameter()).video().max(9).requestCode(3));
                }

            }
        });
        findCachedView(ViewIds.pickerAudio).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ActivityResultLauncher launcher = TestFragment.this.pickerLauncher;
                if (launcher != null) {
                    launcher.launch((new PickerMediaParameter()).audio().max(9).requestCode(4));
                }

            }
        });
    }

    /**
     * Maps view ids to views found under getView(); created lazily and cleared when the view is
     * destroyed.
     */
    private HashMap viewCache;

    public void clearViewCache() {
        HashMap cache = this.viewCache;

        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view for viewId, or finds it under the fragment's root and caches it.
     * Before the root view exists it returns null and caches nothing. A missing id caches null, so
     * the next call searches again.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cacheView = (View) this.viewCache.get(viewId);
        if (cacheView == null) {
            View inflatView = this.getView();
            if (inflatView == null) {
                return null;
            }

            cacheView = inflatView.findViewById(viewId);
            this.viewCache.put(viewId, cacheView);
            return cacheView;
        } else {
            return cacheView;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here meets the AndroidX rule that result launchers be registered before the
        // fragment reaches the started state.
        this.pickerLauncher = this.registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResutl>() {
            @Override
            public final void onActivityResult(PickerMediaResutl result) {
                // Results where isPicker() is false are ignored, and unknown request codes fall to
                // default and show nothing.
                if (result.isPicker()) {
                    int requestCode = result.getRequestCode();
                    String message;
                    TestFragment fragment;
                    switch (requestCode) {
                        case 1:
                            fragment = TestFragment.this;
                            View topbarView = fragment.findCachedView(ViewIds.topbar);
                            // An empty result list would throw here, since index 0 is read
                            // unchecked.
                            message = result.getResultData().get(0).getPath();

                            showPickResult(fragment, topbarView, message);
                            break;
                        case 2:
                            fragment = TestFragment.this;
                            // Example: three items with code 2 build "选择了" + 3 + "张图片".
                            message = "选择了" + result.getResultData().size() + "张图片";

                            showPickResult(fragment, fragment.findCachedView(ViewIds.topbar), message);
                            break;
                        case 3:
                            fragment = TestFragment.this;
                            message = "选择了" + result.getResultData().size() + "个视频";

                            showPickResult(fragment, fragment.findCachedView(ViewIds.topbar), message);
                            break;
                        case 4:
                            fragment = TestFragment.this;
                            message = "选择了" + result.getResultData().size() + "个音频";

                            showPickResult(fragment, fragment.findCachedView(ViewIds.topbar), message);
                            break;
                        default:
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so the cache is emptied before the
        // next one is built.
        this.clearViewCache();
    }

    public static final void showPickResult(TestFragment fragment, View topbar, String contentText) {
        // Passes the top bar and the text to showTip from the base class.
        fragment.showTip(topbar, contentText);
    }

    /**
     * Static accessor for the launcher field, which is null before onAttach.
     */
    public static final ActivityResultLauncher getPickerLauncher(TestFragment fragment) {
        return fragment.pickerLauncher;
    }
}
