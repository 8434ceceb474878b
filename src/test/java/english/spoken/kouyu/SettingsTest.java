/*
 * Drives the settings, about, quotes and picker screens through Robolectric and checks what each
 * one shows and how it closes. Each test starts from a fresh process and main activity made in
 * setUp. Settings rows are reached through openFromSettings, which selects the fourth tab and taps
 * a row. Stand-alone fragments are attached to the main activity by host. Picker buttons are
 * answered through pick, which checks the outgoing request and feeds back a chosen result.
 */
package english.spoken.kouyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.kouyu.activty.AboutActivity;
import english.spoken.kouyu.activty.FeedbackActivity;
import english.spoken.kouyu.activty.PrivacyActivity;
import english.spoken.kouyu.entity.PickerMediaParameter;
import english.spoken.kouyu.fragment.Tab4Fragment;
import english.spoken.kouyu.fragment.TestFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Replaced before every test, so no state carries over from one test to the next.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Called before startMain so the new main activity starts in a reset process.
        AppRun.newProcess();
        main = AppRun.startMain();
    }

    @Test
    public void feedbackIsSubmittedAndTheScreenCloses() {
        // The cast fails if the row opens any screen other than the feedback one.
        FeedbackActivity feedback = (FeedbackActivity) openFromSettings(R.id.feedback);
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("more videos please");
        feedback.findViewById(R.id.btnSubmit).performClick();
        // The success text is looked up in the newest dialog's view tree, so the dialog must be
        // created by the submit tap itself.
        assertTrue(AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功") != null);
        // Submitting empties the input field as well as closing the screen.
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void agreementAndPolicyShowTheirTextsAndBackClosesThem() {
        // The row with id policy opens the user agreement; the privacy policy comes from
        // layoutPrivacy below.
        Activity agreement = openFromSettings(R.id.policy);
        assertEquals("用户协议", title(agreement));
        assertEquals(agreement.getString(R.string.user_agreement), ((TextView) agreement.findViewById(R.id.content)).getText().toString());
        agreement.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(agreement.isFinishing());

        // Opened from the same main activity after the agreement screen has finished.
        Activity policy = openFromSettings(R.id.layoutPrivacy);
        assertTrue(policy instanceof PrivacyActivity);
        assertEquals("隐私政策", title(policy));
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) policy.findViewById(R.id.content)).getText().toString());
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void aboutShowsItsVersionAndBackCloses() {
        // Built directly rather than opened from a settings row.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", title(about));
        // Compared with a fixed literal, so changing the app's version label means changing this
        // line too.
        assertEquals("V1.4", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void quotesTabShowsItsTopBarAndList() {
        Fragment quotes = host(new Tab4Fragment());
        assertEquals("语录", ((QMUITopBarLayout) quotes.getView().findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertTrue(quotes.getView().findViewById(R.id.list).isShown());
    }

    @Test
    public void pickerButtonsOpenTheSystemPickerAndShowWhatWasChosen() {
        // The fragment is added to the main activity's content, so its button clicks start
        // activities for result on the main activity.
        View view = host(new TestFragment()).getView();
        assertEquals(main.getString(R.string.app_name),
                ((QMUITopBarLayout) view.findViewById(R.id.topbar)).getTitleView().getText().toString());

        // A single pick answers with a data URI, and the tip shows that URI.
        Intent picture = pick(view, R.id.picker, "image/*", false, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        assertTrue(tipShows("content://media/7"));
        // Multiple picks answer with ClipData, and the tip reports the item count, here 3.
        pick(view, R.id.pickerMore, "image/*", true, Activity.RESULT_OK, items(3));
        assertTrue(tipShows("选择了3张图片"));
        pick(view, R.id.pickerVideo, "video/*", true, Activity.RESULT_OK, items(2));
        assertTrue(tipShows("选择了2个视频"));
        pick(view, R.id.pickerAudio, "audio/*", true, Activity.RESULT_OK, items(1));
        assertTrue(tipShows("选择了1个音频"));

        // Kept so the next two answers can be shown to add no dialog.
        Dialog last = ShadowDialog.getLatestDialog();
        // A cancelled result is expected to show nothing.
        pick(view, R.id.pickerMore, "image/*", true, Activity.RESULT_CANCELED, null);
        // An OK result with no data and no clip is also expected to show nothing.
        pick(view, R.id.picker, "image/*", false, Activity.RESULT_OK, new Intent());
        assertSame(last, ShadowDialog.getLatestDialog());
        // Checked last, on the intent that pick returned for the first single-image request.
        assertEquals(Intent.ACTION_GET_CONTENT, picture.getAction());
    }

    @Test
    public void pickerParameterTravelsWithItsTypeAndLimits() {
        Parcel parcel = Parcel.obtain();
        // The builder sets request code 3, yet the value read back is compared with
        // DEFAULT_REQUEST_CODE, not with 3.
        new PickerMediaParameter().video().min(2).max(5).requestCode(3).writeToParcel(parcel, 0);
        // The parcel has to be rewound to its start before reading, or createFromParcel would
        // start reading after the written data.
        parcel.setDataPosition(0);
        PickerMediaParameter read = PickerMediaParameter.CREATOR.createFromParcel(parcel);
        assertEquals(PickerMediaParameter.TYPE_VIDEO, read.getType());
        assertEquals(2, read.getMin());
        assertEquals(5, read.getMax());
        assertEquals(PickerMediaParameter.DEFAULT_REQUEST_CODE, read.getRequestCode());
        parcel.recycle();
    }

    private Activity openFromSettings(int rowId) {
        main.tabSegment.selectTab(3);
        // Runs the posted tab switch so the page's view exists before page() looks it up.
        ShadowLooper.idleMainLooper();
        AppRun.page(main, 3).getView().findViewById(rowId).performClick();
        return AppRun.follow(main);
    }

    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    private Fragment host(Fragment fragment) {
        // commitNow attaches the fragment and creates its view right away; the looper is then
        // idled for anything the fragment posts.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** Taps the button, checks the picker it opens and answers it with the given result. */
    private Intent pick(View view, int buttonId, String type, boolean several, int resultCode, Intent data) {
        view.findViewById(buttonId).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(type, request.intent.getType());
        // The default is the opposite of what is expected, so a missing extra fails. For example,
        // with several false a missing extra reads as true and the assertion fails.
        assertEquals(several, request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, !several));
        shadowOf(main).receiveResult(request.intent, resultCode, data);
        ShadowLooper.idleMainLooper();
        return request.intent;
    }

    /**
     * Builds count URIs numbered from zero. For 3 they are media/0, media/1 and media/2; a count
     * of 0 or 1 still gives one item, because the loop does not run.
     */
    private static Intent items(int count) {
        ClipData clip = ClipData.newRawUri("media", Uri.parse("content://media/0"));
        for (int i = 1; i < count; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("content://media/" + i)));
        }
        Intent intent = new Intent();
        intent.setClipData(clip);
        return intent;
    }

    private static boolean tipShows(String text) {
        Dialog tip = ShadowDialog.getLatestDialog();
        // The dialog must be showing and contain the text; a dismissed dialog holding the text
        // does not count.
        return tip.isShowing() && AppRun.findText(tip.getWindow().getDecorView(), text) != null;
    }
}
