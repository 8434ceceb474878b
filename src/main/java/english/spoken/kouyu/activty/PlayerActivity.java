/*
 * Shows a sound's title and cover from the intent extras and plays its url with a MediaPlayer.
 * initViews prepares the player asynchronously, and the prepared listener marks it ready and
 * starts playback. After that the single button toggles pause and play and updates its label, and
 * onDestroy releases the player.
 */
package english.spoken.kouyu.activty;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.kouyu.R;
import english.spoken.kouyu.base.BaseActivity;

/**
 * Plays one sound, given with its cover and title in the extras img, title1 and url.
 */
public class PlayerActivity extends BaseActivity {

    private TextView title;
    private Button btnPlay;
    private MediaPlayer mediaPlayer;
    /**
     * Set only by the prepared callback. Until then, taps on the button are ignored, since start
     * needs a prepared player.
     */
    private boolean prepared;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        ImageView img = findViewById(R.id.img);
        title = findViewById(R.id.title);
        btnPlay = findViewById(R.id.btn_play);
        btnPlay.setOnClickListener(v -> onPlayClick());
        String name = getIntent().getStringExtra("title1");
        topBar.setTitle(name);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        title.setText(name);
        Glide.with(this).load(getIntent().getStringExtra("img")).placeholder(R.mipmap.ic_empty).into(img);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            play();
        });
        // When the sound ends, the label goes back to the play text, so the next tap starts it
        // again through play().
        mediaPlayer.setOnCompletionListener(mp -> btnPlay.setText("播放"));
        try {
            mediaPlayer.setDataSource(this, Uri.parse(getIntent().getStringExtra("url")));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            showTimedTip(title, "播放失败");
        }
    }

    private void onPlayClick() {
        if (!prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            btnPlay.setText("播放");
        } else {
            play();
        }
    }

    private void play() {
        mediaPlayer.start();
        btnPlay.setText("暂停");
    }

    @Override
    protected void onDestroy() {
        // The null check and reset keep a second call from releasing the same player twice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
