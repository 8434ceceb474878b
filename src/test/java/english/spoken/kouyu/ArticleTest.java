/*
 * Robolectric tests of the articles tab, its list spacing, the banner's dislike dialog and the
 * article screen built from ArticleModel1. Each test starts from fresh process state and launches
 * the app through the consent dialog into MainActivity. It then drives views directly, idling the
 * main looper after each action so posted work and dialogs settle.
 */
package english.spoken.kouyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.kouyu.activty.ArticleDetailActivity;
import english.spoken.kouyu.activty.ArticleDetailActivity1;
import english.spoken.kouyu.ad.DislikeDialog;
import english.spoken.kouyu.entity.ArticleModel1;
import english.spoken.kouyu.entity.Tab3Model;
import english.spoken.kouyu.view.ProgressWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    private MainActivity main;

    /**
     * newProcess must run before startMain, so that ad counters and singletons left by earlier
     * tests do not change whether an ad prompt appears.
     */
    @Before
    public void setUp() {
        AppRun.newProcess();
        main = AppRun.startMain();
    }

    @Test
    public void tappingAnArticleShowsItCleanedWithAProgressBar() {
        main.tabSegment.selectTab(2);
        ShadowLooper.idleMainLooper();
        View page = AppRun.page(main, 2).getView();
        RecyclerView grid = page.findViewById(R.id.list1);
        Tab3Model article = Tab3Model.getDatas().get(0);
        // The grid shows title2 followed by 万人在读, so the first article's 12 appears as 12万人在读.
        assertTrue(AppRun.findText(grid, article.title2 + "万人在读") != null);
        // The tap may first raise the ad prompt; tapThroughAd accepts it, and only then is the
        // detail screen started.
        AppRun.tapThroughAd(grid.getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        QMUITopBarLayout topBar = detail.findViewById(R.id.topbar);
        assertEquals(article.title1, topBar.getTitleView().getText().toString());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        ProgressWebView web = detail.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // The HTML is loaded asynchronously, so the test polls for up to five seconds; the loading
        // dialog must be gone by then.
        AppRun.waitFor(() -> shadow.getLastLoadDataWithBaseURL() != null);
        assertFalse(loading.isShowing());
        String html = shadow.getLastLoadDataWithBaseURL().data;
        // In the loaded markup, images must be resized to full width, and inline width styles,
        // links and reply-read elements removed, while the article text is kept.
        assertTrue(html.contains("width=\"100%\" height=\"auto\""));
        assertFalse(html.contains("style=\"width"));
        assertFalse(html.contains("href"));
        assertFalse(html.contains("reply-read"));
        assertTrue(html.contains("How are you?"));

        // Child 0 is the progress bar that ProgressWebView adds in its constructor.
        View bar = web.getChildAt(0);
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void articleListsAreSpacedByColumn() {
        main.tabSegment.selectTab(2);
        ShadowLooper.idleMainLooper();
        View page = AppRun.page(main, 2).getView();
        int gap = QMUIDisplayHelper.dp2px(main, 10);
        RecyclerView grid = page.findViewById(R.id.list1);
        // Three columns split the gap so that each item's left plus right is the same. With gap
        // 10, column 0 gets 0 and 7, column 1 gets 3 and 4, and column 2 gets 6 and 0; integer
        // division makes 10/3 equal 3 and 20/3 equal 6.
        int[][] expected = {{0, 0, gap - gap / 3}, {0, gap / 3, gap - gap * 2 / 3}, {0, gap * 2 / 3, 0}};
        for (int i = 0; i < 3; i++) {
            Rect r = offsets(grid, i);
            assertEquals(expected[i][0], r.top);
            assertEquals(expected[i][1], r.left);
            assertEquals(expected[i][2], r.right);
        }
        RecyclerView list = page.findViewById(R.id.list2);
        // The one-column list adds the gap above every item except the first, and no side spacing.
        assertEquals(0, offsets(list, 0).top);
        Rect second = offsets(list, 1);
        assertEquals(gap, second.top);
        assertEquals(0, second.left + second.right);
    }

    @Test
    public void theBannersDislikeDialogListsFlatReasonsAndChoosingOneRemovesTheBanner() {
        View banner = main.bannerView.getChildAt(0);
        AppRun.findText(banner, "×").performClick();
        DislikeDialog dialog = (DislikeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView reasons = dialog.findViewById(R.id.lv_dislike_custom);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) {
            names.add(((FilterWord) reasons.getAdapter().getItem(i)).getName());
        }
        assertEquals(List.of("不感兴趣", "内容质量差", "屏蔽该广告主", "屏蔽该类广告", "举报广告"), names);
        // Picks the third reason (position 2, id 2). Choosing it must dismiss the dialog and
        // remove the banner view.
        reasons.performItemClick(null, 2, 2);
        assertFalse(dialog.isShowing());
        assertEquals(0, main.bannerView.getChildCount());
    }

    @Test
    public void theOtherVersionsArticleScreenShowsItsModelAndAds() {
        // The model is passed whole as the Serializable extra model, and its url field is what the
        // screen shows as body text.
        ArticleModel1 model = new ArticleModel1("Small talk", "Talk about the weather.", "file:///android_asset/images/cover.png");
        Intent intent = new Intent(main, ArticleDetailActivity1.class).putExtra("model", model);
        ArticleDetailActivity1 activity = Robolectric.buildActivity(ArticleDetailActivity1.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Small talk", ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertEquals("Talk about the weather.", ((TextView) activity.findViewById(R.id.content)).getText().toString());
        assertTrue(AppRun.findText(activity.findViewById(R.id.bannerView), "广告") != null);
    }

    /**
     * Asks the list's first item decoration for the offsets of the child at the given position,
     * using an empty state.
     */
    private static Rect offsets(RecyclerView list, int position) {
        Rect rect = new Rect();
        list.getItemDecorationAt(0).getItemOffsets(rect, list.getChildAt(position), list, new RecyclerView.State());
        return rect;
    }
}
