/*
 * Main screen with four tabs that switch between four fragments. Swiping is disabled, so pages
 * change only through the tab bar. A banner ad is shown unless ads are turned off. initViews
 * builds the tabs first and then the pager. The pager is then linked to the existing tabs, so tab
 * i selects fragment i. Changing either list's order breaks that match.
 */
package english.spoken.kouyu;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import english.spoken.kouyu.ad.AdActivity;
import english.spoken.kouyu.ad.AdConfig;
import english.spoken.kouyu.ad.AdManager;
import english.spoken.kouyu.base.BaseFragment;
import english.spoken.kouyu.fragment.HomeFragment;
import english.spoken.kouyu.fragment.SettingFragment;
import english.spoken.kouyu.fragment.Tab2Frament;
import english.spoken.kouyu.fragment.Tab3Frament;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Holds the fragment instances the adapter serves. Their order must match the order of the
     * tabs added in initTabs.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs must exist before initViewPager links the segment to the pager, because that link
        // keeps the tabs built here instead of creating them from the adapter.
        initTabs();
        initViewPager();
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
        // With swiping off, the user can change pages only by tapping a tab.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs added in initTabs. The adapter does not override page
        // titles, so it has none to supply.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        QMUITab tab0;
        QMUITab tab1;
        QMUITab tab2;
        QMUITab tab3;

        // One builder instance is reused for every tab. Each tab sets its own icons and text
        // before build(this) is called.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // A scale of 1 keeps the selected icon the same size as the normal one. The selection
        // shows only through the swapped drawable.
        builder.setSelectedIconScale(1f);
        // Normal and selected text both use 13sp, so the label does not change size when selected.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        // Turning off icon tinting shows each normal or selected drawable as drawn, so the state
        // change comes only from the drawable swap.
        builder.setDynamicChangeIconColor(false);

        // 首页
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        tab0 = builder.build(this);

        // 视频
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("视频");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        tab1 = builder.build(this);

        // 文章
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("文章");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        tab2 = builder.build(this);


        //　我的
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        tab3 = builder.build(this);

        tabSegment.addTab(tab0);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        // Redraws the segment so the four tabs added above appear.
        tabSegment.notifyDataChanged();
    }


    /**
     * Returns at once when the app is ad-free. Otherwise it registers this activity with the
     * shared AdManager, asks it to load a full-screen ad, and fills the banner container.
     */
    private void initBannerAd() {
        if (AdConfig.adFree) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.loadFullScreenAd(false);
        showAds(bannerView);
    }


    /**
     * Serves the pre-built fragments by position. FragmentPagerAdapter calls getItem only when the
     * fragment manager does not already hold the fragment for that position.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The count follows the list size, which is four as built in initViewPager.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }
    }

}
