/*
 * Checks the consent flow at startup and the four-page main screen. Consent is asked on the first
 * StartActivity; agreeing leads through LauncherActivity to MainActivity, and later starts go
 * straight to the launcher. Disagreeing closes the app and the dialog appears again on the next
 * start. AppRun.follow is used to reach the activity that each finished activity started.
 */
package english.spoken.kouyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import english.spoken.kouyu.activty.LauncherActivity;
import english.spoken.kouyu.activty.StartActivity;
import english.spoken.kouyu.fragment.HomeFragment;
import english.spoken.kouyu.fragment.SettingFragment;
import english.spoken.kouyu.fragment.Tab2Frament;
import english.spoken.kouyu.fragment.Tab3Frament;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Only resets the process; each test builds the activities it needs.
        AppRun.newProcess();
    }

    @Test
    public void consentIsAskedOnceThenTheAppGoesStraightToTheMainScreen() {
        // setup() runs create through resume, so the consent dialog is already showing when the
        // test reads it.
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Nothing is started until the user answers the dialog.
        assertNull(shadowOf(first).getNextStartedActivity());

        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(first.isFinishing());
        // The activity started by the agreeing tap is itself expected to finish at once and start
        // MainActivity.
        LauncherActivity launcher = (LauncherActivity) AppRun.follow(first);
        assertTrue(launcher.isFinishing());
        assertTrue(AppRun.follow(launcher) instanceof MainActivity);

        // Built in the same process after consent, so the agreement is expected to be remembered
        // and no dialog to appear.
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void disagreeingClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());

        // Refusing is not remembered: a new start shows the dialog again and starts nothing.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void mainScreenSwitchesItsFourPagesAndShowsTheBanner() {
        MainActivity main = AppRun.startMain();
        String[] titles = {"首页", "视频", "文章", "我的"};
        Class<?>[] pages = {HomeFragment.class, Tab2Frament.class, Tab3Frament.class, SettingFragment.class};
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) main.viewPager.getAdapter();
        assertEquals(4, main.tabSegment.getTabCount());
        // Walks from the last tab to the first. Each step checks the tab's title, that the pager
        // moved to that position, and that the adapter's fragment there has the expected class and
        // is resumed.
        for (int i = 3; i >= 0; i--) {
            assertEquals(titles[i], main.tabSegment.getTab(i).getText().toString());
            main.tabSegment.selectTab(i);
            ShadowLooper.idleMainLooper();
            assertEquals(i, main.viewPager.getCurrentItem());
            Fragment page = adapter.getItem(i);
            assertTrue(pages[i].isInstance(page));
            assertTrue(page.isResumed());
        }
        // The banner holds one child, whose first child is a TextView carrying the ad label.
        assertEquals(1, main.bannerView.getChildCount());
        assertEquals("广告", ((TextView) ((android.view.ViewGroup) main.bannerView.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
