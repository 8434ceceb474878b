/*
 * Launches the app under Robolectric against a local translation server and prints the tab titles,
 * the current page and the texts on that page and the banner. The server endpoint is set before
 * the process reset and start, so requests from the main screen go to the local server.
 */
package english.spoken.kouyu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import english.spoken.kouyu.translate.BaiduTranslator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.translate.TranslateServer;

/**
 * Starts the app in its host, Robolectric, from its launcher activity and prints what the main
 * screen holds. Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TranslateServer server = new TranslateServer("YOUR_APP_ID", "YOUR_SECRET_KEY");
        // Must be set before startMain, so the app's first translation request already uses the
        // local server.
        BaiduTranslator.endpoint = server.start();
        AppRun.newProcess();
        MainActivity main = AppRun.startMain();
        System.out.println("Started " + main.getClass().getName());
        for (int i = 0; i < main.tabSegment.getTabCount(); i++) {
            System.out.println("tab " + i + ": " + main.tabSegment.getTab(i).getText());
        }
        // Looks up the fragment for the pager's current position through the adapter.
        Fragment page = ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(main.viewPager.getCurrentItem());
        System.out.println("page shown: " + page.getClass().getSimpleName());
        System.out.println("texts on it: " + texts(page.getView()));
        System.out.println("banner: " + texts(main.bannerView));
        server.stop();
    }

    /**
     * Walks the tree depth first and brackets each TextView's text. A view that is neither a
     * TextView nor a ViewGroup adds nothing, and a null view gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(texts(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
