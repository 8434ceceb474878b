package english.spoken.kouyu.fragment;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.c;

import english.spoken.kouyu.R;
import english.spoken.kouyu.ad.AdFragment;
import english.spoken.kouyu.base.BaseFragment;

import g.d.a.o.e_2;

import java.util.ArrayList;
import java.util.List;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager pager;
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

    /**
     * This tab starts no action of its own after an ad, so there is nothing to do here.
     */
    @Override
    protected void onAdClosed() {

    }

    // PagerAdapter
    private class PagerAdapter extends FragmentPagerAdapter {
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


    /**
     * Page order must match the tab order in initTabSegment: index 0 is type 1 (视频), index 1 is
     * type 2 (音频).
     */
    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(ShareFragment.newInstance(1));
        fragments.add(ShareFragment.newInstance(2));
        // The child fragment manager keeps the pages nested under this fragment.
        pager.setAdapter(new PagerAdapter(getChildFragmentManager(), fragments));
        // Pages change only through the tabs.
        pager.setSwipeable(false);
        tabSegment.M(pager, false);
    }

    private void initTabSegment() {
        // One builder makes both tabs, so settings made before the first build apply to both.
        final c builder = tabSegment.G();
        builder.k(
                null,
                Typeface.DEFAULT_BOLD);
        builder.h(1f);
        builder.b(
                Color.parseColor("#606060"),
                Color.parseColor("#3B85FE"));
        builder.j(
                e_2.k(getContext(), 18),
                e_2.k(getContext(), 18));
        builder.c(false);
        builder.i("视频");
        builder.c(false);
        builder.l(false);
        final com.qmuiteam.qmui.widget.tab.a tab = builder.a(getContext());
        builder.i("音频");
        builder.c(false);
        builder.l(false);
        final com.qmuiteam.qmui.widget.tab.a tab1 = builder.a(getContext());
        tabSegment.p(tab);
        tabSegment.p(tab1);
        tabSegment.A();
    }

}
