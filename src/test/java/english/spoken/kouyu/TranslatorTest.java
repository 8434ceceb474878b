/*
 * Exercises the home page's translator against a local TranslateServer: typing, error handling,
 * choosing and swapping languages, copy and share, the ad step in front of actions, and the MD5
 * helper. setUp starts the server and points BaiduTranslator.endpoint at it before the process
 * reset and main start; tearDown stops it. Requests are asynchronous, so results are awaited with
 * AppRun.waitFor, or checked after a fixed pause when the result is expected to stay the same.
 * Views come from the home fragment through findCachedView with ViewIds.
 */
package english.spoken.kouyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import english.spoken.kouyu.ad.AdConfig;
import english.spoken.kouyu.fragment.HomeFragment;
import english.spoken.kouyu.translate.BaiduTranslator;
import english.spoken.kouyu.translate.Md5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.translate.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

    private TranslateServer server;
    private String endpoint;
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() {
        // The first server is built with the same app id and key as the one in the error test that
        // answers correctly.
        server = new TranslateServer("YOUR_APP_ID", "YOUR_SECRET_KEY");
        endpoint = server.start();
        BaiduTranslator.endpoint = endpoint;
        AppRun.newProcess();
        main = AppRun.startMain();
        // Page 0 of the main screen is the home fragment that holds the translator.
        home = (HomeFragment) AppRun.page(main, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void typingTranslatesAndClearingClearsTheResult() {
        type("你好");
        // Polls, because the answer arrives from the server on another thread.
        AppRun.waitFor(() -> result().equals("hello"));
        type("");
        // Checked without waiting, so clearing the input must clear the result as soon as the
        // looper is idle.
        assertEquals("", result());
    }

    @Test
    public void anErrorAnswerOrAFailedRequestKeepsTheLastResult() {
        type("谢谢");
        AppRun.waitFor(() -> result().equals("thank you"));

        // Its key differs from the first server's, so it is expected to answer with an error.
        TranslateServer wrongKey = new TranslateServer("YOUR_APP_ID", "another key");
        BaiduTranslator.endpoint = wrongKey.start();
        type("再见");
        // With no change expected, the test waits a fixed time and then checks that the old result
        // remains.
        AppRun.pause(500);
        assertEquals("thank you", result());

        // Once stopped, the server no longer answers, so the next request fails outright.
        wrongKey.stop();
        type("你好");
        AppRun.pause(500);
        assertEquals("thank you", result());
    }

    @Test
    public void choosingLanguagesUpdatesBothLabelsAndTranslatesAgain() {
        type("你好");
        AppRun.waitFor(() -> result().equals("hello"));
        AppRun.tapThroughAd(view(ViewIds.qtv_language1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<QMUIDialogMenuItemView> items = menuItems(dialog);
        // The source menu lists 29 entries and the target menu 28. The entries are offset by one:
        // 中文 is item 1 here and item 0 in the target menu.
        assertEquals(29, items.size());
        // Item 5 matches the current target language, so the choice is refused with a toast and
        // the dialog stays open.
        items.get(5).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择不同语言进行翻译！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        items.get(1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("中文", text(ViewIds.qtv_language1));
        assertEquals("中文", text(ViewIds.tv_language1));

        // Opened with a plain click; in the ad test only the first tap of a cycle shows the
        // prompt.
        view(ViewIds.qtv_language2).performClick();
        ShadowLooper.idleMainLooper();
        items = menuItems(ShadowDialog.getLatestDialog());
        assertEquals(28, items.size());
        items.get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择不同语言进行翻译！", ShadowToast.getTextOfLatestToast());
        items.get(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("繁体中文", text(ViewIds.qtv_language2));
        assertEquals("繁体中文", text(ViewIds.tv_language2));
        // Changing the target language translates the current input again.
        AppRun.waitFor(() -> result().equals("你好"));
    }

    @Test
    public void swapExchangesLanguagesAndTranslatesAgainButNotFromAuto() {
        Dialog before = ShadowDialog.getLatestDialog();
        AppRun.tapThroughAd(view(ViewIds.btn_exchange));
        // While the source is automatic detection, a swap changes nothing and opens no dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("自动检测", text(ViewIds.qtv_language1));

        AppRun.tapThroughAd(view(ViewIds.qtv_language1));
        menuItems(ShadowDialog.getLatestDialog()).get(1).performClick();
        type("hello");
        // Chinese source with English input gives back the input unchanged.
        AppRun.waitFor(() -> result().equals("hello"));
        view(ViewIds.btn_exchange).performClick();
        ShadowLooper.idleMainLooper();
        // After the swap the old target, English, is the source, and the same input is translated
        // the other way.
        assertEquals("英语", text(ViewIds.qtv_language1));
        assertEquals("英语", text(ViewIds.tv_language1));
        assertEquals("中文", text(ViewIds.qtv_language2));
        assertEquals("中文", text(ViewIds.tv_language2));
        AppRun.waitFor(() -> result().equals("你好"));
    }

    @Test
    public void copyAndShareHandOnTheResultAndDoNothingWithoutOne() {
        AppRun.tapThroughAd(view(ViewIds.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no result yet, copy puts nothing on the clipboard and share starts no activity.
        assertFalse(clipboard.hasPrimaryClip());
        view(ViewIds.btn_share).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());

        type("我爱学习英语");
        AppRun.waitFor(() -> result().equals("I love study English"));
        view(ViewIds.btn_copy).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("I love study English", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功~", ShadowToast.getTextOfLatestToast());

        view(ViewIds.btn_share).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps a plain-text SEND intent, carrying the result, in a chooser.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("I love study English", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theAdStepAsksFirstAndRunsTheActionWhenTheAdCloses() {
        view(ViewIds.qtv_language1).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("观看广告可以解锁所有功能哦！", shadowOf(prompt).getMessage().toString());
        // Declining closes the prompt without showing another dialog, and the full-screen counter
        // stays at 0.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        assertSame(prompt, ShadowDialog.getLatestDialog());
        assertEquals(0, AdConfig.fullVideoCounter);

        view(ViewIds.qtv_language1).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining does not move the cycle on, so the next tap prompts again with a new dialog.
        assertNotSame(prompt, again);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After the user agrees and the looper runs, the action of the tapped label (the source
        // menu) appears.
        assertEquals(29, menuItems(ShadowDialog.getLatestDialog()).size());
        ShadowDialog.getLatestDialog().dismiss();

        // the other taps of the cycle run at once, then the prompt comes back
        for (int tap = 2; tap <= 9; tap++) {
            view(ViewIds.qtv_language2).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(28, menuItems(ShadowDialog.getLatestDialog()).size());
            ShadowDialog.getLatestDialog().dismiss();
        }
        view(ViewIds.qtv_language2).performClick();
        ShadowLooper.idleMainLooper();
        // The tenth tap starts a new cycle and shows the prompt again.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void adFreeRunsTheActionAtOnce() {
        // A static flag, set before the first tap, which would otherwise show the prompt.
        AdConfig.adFree = true;
        view(ViewIds.qtv_language2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(28, menuItems(ShadowDialog.getLatestDialog()).size());
    }

    @Test
    public void signIsTheLowercaseHexMd5OfItsUtf8Text() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.md5(""));
        assertEquals("7eca689f0d3389d9dea66ae112e5cfd7", Md5Util.md5("你好"));
        // A null input gives null rather than a digest.
        assertNull(Md5Util.md5(null));
    }

    private View view(int id) {
        // Uses the fragment's cached lookup with ids from ViewIds.
        return home.findCachedView(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String result() {
        return text(ViewIds.tv_translate);
    }

    private void type(String text) {
        ((EditText) view(ViewIds.et_translate)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Items are gathered in view-tree order, so list indexes match the menu's order on screen.
     */
    private static List<QMUIDialogMenuItemView> menuItems(Dialog dialog) {
        List<QMUIDialogMenuItemView> items = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), items);
        return items;
    }

    private static void collect(View view, List<QMUIDialogMenuItemView> items) {
        // A matched item is not searched further, so item views nested inside one are not counted.
        if (view instanceof QMUIDialogMenuItemView) {
            items.add((QMUIDialogMenuItemView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), items);
            }
        }
    }
}
