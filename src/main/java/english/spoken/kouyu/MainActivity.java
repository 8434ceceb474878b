package english.spoken.kouyu;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import english.spoken.kouyu.ad.AdActivity;
import english.spoken.kouyu.ad.AdConfig;
import english.spoken.kouyu.ad.AdManager;
import english.spoken.kouyu.base.BaseFragment;
import english.spoken.kouyu.fragment.HomeFragment;
import english.spoken.kouyu.fragment.SettingFragment;
import english.spoken.kouyu.fragment.Tab2Frament;
import english.spoken.kouyu.fragment.Tab3Frament;

import g.d.a.o.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The four tabs built in initTabs and the four fragments in initViewPager are listed in the same
 * order. Keep their count and order matched when a page is added or moved.
 */
public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ArrayList<BaseFragment> fragments;

    public MainActivity() {
        new HashMap<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // initTabs runs before initViewPager, so all tabs are added before tabSegment is given the
        // pager.
        initTabs();
        initViewPager();
        // Banner setup runs last and returns early when the app is ad-free.
        initBannerAd();
    }


    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());
        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);
        // Swipe paging is off, so page changes must come from outside the pager.
        viewPager.setSwipeable(false);
        tabSegment.M(viewPager, false);
    }

    private void initTabs() {
        com.qmuiteam.qmui.widget.tab.a tab0;
        com.qmuiteam.qmui.widget.tab.a tab1;
        com.qmuiteam.qmui.widget.tab.a tab2;
        com.qmuiteam.qmui.widget.tab.a tab3;

        // One builder instance is reused for every tab. Each tab sets its own icons and text
        // before a(this) is called.
        com.qmuiteam.qmui.widget.tab.c builder = tabSegment.G();
        builder.k(null, Typeface.DEFAULT_BOLD);
        builder.h(1f);
        builder.j(e_2.k(this, 13), e_2.k(this, 13));
        builder.c(false);

        // 首页
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.g(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.i("首页");
        builder.c(false);
        builder.l(false);
        tab0 = builder.a(this);

        // 视频
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.g(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.i("视频");
        builder.c(false);
        builder.l(false);
        tab1 = builder.a(this);

        // 文章
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.g(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.i("文章");
        builder.c(false);
        builder.l(false);
        tab2 = builder.a(this);


        //　我的
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.g(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.i("我的");
        builder.c(false);
        builder.l(false);
        tab3 = builder.a(this);

        // Tabs are added in display order, matching fragment positions 0 to 3.
        tabSegment.p(tab0);
        tabSegment.p(tab1);
        tabSegment.p(tab2);
        tabSegment.p(tab3);
        tabSegment.A();
    }


    private void initBannerAd() {
        // When ad-free, neither the full-screen ad nor the banner is loaded.
        if (AdConfig.adFree) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        // The activity is set on the shared manager before loadFullScreenAd is called.
        adManager.setActivity(this);
        adManager.loadFullScreenAd(false);
        showAds(bannerView);
    }


    /**
     * Serves a fixed fragment list held by reference, so later changes to that list reach the
     * adapter.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int pos) {
            // pos runs from 0 to getCount() - 1, and the same instance is returned on each call.
            return fragments.get(pos);
        }
    }

}
