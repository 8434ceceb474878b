/*
 * Shows two lists of Tab3Model articles, a three-column grid and a vertical list, each filled from
 * its own static data set. A tap stores the article in selectedArticle and calls showAd.
 * onAdClosed later opens ArticleDetailActivity for that article and clears the field, so the
 * detail screen is reached only through that path.
 */
package english.spoken.kouyu.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.kouyu.R;
import english.spoken.kouyu.activty.ArticleDetailActivity;
import english.spoken.kouyu.ad.AdFragment;
import english.spoken.kouyu.adapter.Tab3AAdapter;
import english.spoken.kouyu.adapter.Tab3BAdapter;
import english.spoken.kouyu.decoration.GridSpacingDecoration;
import english.spoken.kouyu.entity.Tab3Model;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private Tab3AAdapter gridAdapter;
    private Tab3BAdapter listAdapter;
    /**
     * Shared by both lists, so the last tap wins. Null means there is nothing to open.
     */
    private Tab3Model selectedArticle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("英语文章");
        // Three columns, the same count given to the spacing decoration below.
        list1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list2.setLayoutManager(new LinearLayoutManager(getContext()));
        gridAdapter = new Tab3AAdapter(Tab3Model.getDatas());
        listAdapter = new Tab3BAdapter(Tab3Model.getDatas2());
        list1.setAdapter(gridAdapter);
        list2.setAdapter(listAdapter);
        // Spacing is given in dp and converted to pixels. The list uses a larger second value than
        // the grid.
        list1.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10)));
        list2.addItemDecoration(new GridSpacingDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 25)));

        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Nothing opens here; navigation waits for onAdClosed.
                selectedArticle = gridAdapter.getItem(position);
                showAd();
            }
        });
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedArticle = listAdapter.getItem(position);
                showAd();
            }
        });
    }

    @Override
    protected void onAdClosed() {
        // Posted to the top bar's message queue, so the activity starts after the current callback
        // returns.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedArticle != null) {
                  ArticleDetailActivity.start(context,selectedArticle);
                }
                // Reset after every close, so a later close without a new tap does nothing.
                selectedArticle = null;
            }
        });

    }


}
