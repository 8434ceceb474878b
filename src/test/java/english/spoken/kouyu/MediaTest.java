/*
 * Robolectric tests of the video tab. A video item opens SimplePlayer, with full-screen and Back
 * handling; an audio item opens PlayerActivity, which plays, pauses and releases its MediaPlayer.
 * setUp resets process state, makes every media source report a 2000 ms duration, launches the app
 * and switches to tab 1.
 */
package english.spoken.kouyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import english.spoken.kouyu.activty.PlayerActivity;
import english.spoken.kouyu.activty.SimplePlayer;
import english.spoken.kouyu.entity.VideoModel;
import english.spoken.kouyu.fragment.ShareFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppRun.newProcess();
        // MediaInfo(2000, 0) gives a 2 second clip with no preparation delay, so prepareAsync
        // finishes as soon as the looper idles and playback can start inside the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        main = AppRun.startMain();
        main.tabSegment.selectTab(1);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tappingAVideoPlaysItWithItsTitle() {
        RecyclerView videos = list(0, R.id.list1);
        // list1 on the first inner page must show every entry of getVideo1.
        assertEquals(VideoModel.getVideo1().size(), videos.getAdapter().getItemCount());
        String name = VideoModel.getVideo1().get(1).name;
        AppRun.tapThroughAd(videos.getChildAt(1));
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<SimplePlayer> controller =
                Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = controller.get();
        ShadowLooper.idleMainLooper();

        QMUITopBarLayout topBar = player.findViewById(R.id.topbar);
        assertEquals(name, topBar.getTitleView().getText().toString());
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        assertTrue(video.isPlaying());
        assertTrue(AppRun.findText(video, name) != null);

        // Full screen moves the player into the activity's content view. The first Back leaves
        // full screen without finishing, and the second finishes the activity.
        AppRun.findText(video, "全屏").performClick();
        assertTrue(video.isFullScreen());
        ViewGroup content = player.findViewById(android.R.id.content);
        assertSame(content, video.getParent());
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        assertTrue(AppRun.findText(video, "全屏") != null);
        player.onBackPressed();
        assertTrue(player.isFinishing());

        // Driving the lifecycle through to destroy must stop playback.
        controller.pause().stop().destroy();
        assertFalse(video.isPlaying());
    }

    @Test
    public void tappingAnAudioItemOpensThePlayerWhichPlaysAndPausesIt() {
        ((QMUITabSegment) AppRun.page(main, 1).getView().findViewById(R.id.tabs)).selectTab(1);
        // The inner tabs select the audio page, and idling lets its list lay out.
        ShadowLooper.idleMainLooper();
        RecyclerView sounds = list(1, R.id.list2);
        VideoModel item = VideoModel.getAudio2().get(0);
        AppRun.tapThroughAd(sounds.getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The extras carry the cover as img and the playable URI as url; PlayerActivity reads
        // both.
        assertEquals(item.cover, intent.getStringExtra("img"));
        assertEquals(item.rawId, intent.getStringExtra("url"));

        MediaPlayer[] created = new MediaPlayer[1];
        // Set before the activity is built, so the MediaPlayer it creates in initViews is
        // captured.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals(item.name, ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertTrue(((ImageView) activity.findViewById(R.id.img)).getDrawable() != null);
        MediaPlayer mediaPlayer = created[0];
        // The player's source must be the item's android.resource URI.
        assertEquals(DataSource.toDataSource(activity, Uri.parse(item.rawId)), shadowOf(mediaPlayer).getDataSource());
        // With no preparation delay the prepared callback has already started playback, so the
        // button already shows the pause label 暂停.
        assertTrue(mediaPlayer.isPlaying());
        TextView play = activity.findViewById(R.id.btn_play);
        assertEquals("暂停", play.getText().toString());
        // Each tap toggles: pausing shows 播放, and the next tap resumes.
        play.performClick();
        assertFalse(mediaPlayer.isPlaying());
        assertEquals("播放", play.getText().toString());
        play.performClick();
        assertTrue(mediaPlayer.isPlaying());

        controller.pause().stop().destroy();
        // onDestroy must have released the player, which leaves it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
    }

    /** The list with the given id on the page (0 videos, 1 audio) of the 视频 tab. */
    private RecyclerView list(int page, int id) {
        // The inner pages are the child fragments of the 视频 tab's page, indexed by page.
        List<Fragment> pages = AppRun.page(main, 1).getChildFragmentManager().getFragments();
        ShareFragment share = (ShareFragment) pages.get(page);
        // Each inner ShareFragment is created with a type equal to its page index plus one.
        assertEquals(page + 1, share.getArguments().getInt("type"));
        return share.getView().findViewById(id);
    }
}
