/*
 * Hosts two ShareFragment pages, of type 1 and type 2, in a pager that is switched by a bar of two
 * text tabs. initViews builds the tabs first and then the pager, so the tab segment already holds
 * its tabs when it is linked to the pager. Tab index 0 maps to the type 1 page and index 1 to the
 * type 2 page.
 */
package english.spoken.kouyu.fragment;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import english.spoken.kouyu.R;
import english.spoken.kouyu.ad.AdFragment;
import english.spoken.kouyu.base.BaseFragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    /**
     * The page list handed to the adapter; its order decides which tab shows which page.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        initTabSegment();
        initPager();
    }

    @Override
    protected void onAdClosed() {

    }

    // PagerAdapter
    private class PagerAdapter extends FragmentPagerAdapter {
        /**
         * Keeps the given list itself, so the page count and order follow that list.
         */
        private List<BaseFragment> items;

        public PagerAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            items = list;
        }


        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            return items.get(position);
        }
    }


    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(ShareFragment.newInstance(1));
        fragments.add(ShareFragment.newInstance(2));
        // Uses the child fragment manager because the pages live inside this fragment.
        pager.setAdapter(new PagerAdapter(getChildFragmentManager(), fragments));
        // Swiping is turned off, so pages change only through tab taps.
        pager.setSwipeable(false);
        // Passing false keeps the tabs added in initTabSegment instead of building tabs from
        // adapter titles.
        tabSegment.setupWithViewPager(pager, false);
    }

    private void initTabSegment() {
        // One builder makes both tabs. The style set here applies to both, and only the text
        // changes between the two build calls.
        final QMUITabBuilder builder = tabSegment.tabBuilder();
        // Normal tabs use the default typeface and the selected tab uses bold. The colour goes
        // from gray to blue on selection, while the 18sp text size stays the same in both states.
        builder.setTypeface(
                null,
                Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f);
        builder.setColor(
                Color.parseColor("#606060"),
                Color.parseColor("#3B85FE"));
        builder.setTextSize(
                QMUIDisplayHelper.sp2px(getContext(), 18),
                QMUIDisplayHelper.sp2px(getContext(), 18));
        builder.setDynamicChangeIconColor(false);
        builder.setText("视频");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        final QMUITab tab = builder.build(getContext());
        builder.setText("音频");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        final QMUITab tab1 = builder.build(getContext());
        tabSegment.addTab(tab);
        tabSegment.addTab(tab1);
        // Refreshes the segment so the two added tabs are shown.
        tabSegment.notifyDataChanged();
    }

}
