package english.spoken.kouyu.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.kouyu.R;
import english.spoken.kouyu.ad.AdFragment;

/**
 * Tab with a top bar and a list from fragment_tab4. Only the top bar title is set, in initViews.
 */
public class Tab4Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");
    }

    protected void loadData() {

    }

    @Override
    protected void initData() {

    }
}
