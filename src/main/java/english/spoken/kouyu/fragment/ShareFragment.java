/*
 * Shows two lists of VideoModel items, a sideways two-row grid on top and a vertical list below,
 * filled from VideoModel's static data according to the type passed to newInstance. A tap on
 * either list stores the item in selectedVideo and calls showAd. The click handlers do not open
 * anything themselves. onAdClosed reads that field and the type, then clears the field. Type 1
 * plays the item with SimplePlayer, and type 2 opens PlayerActivity with the item's fields as
 * extras.
 */
package english.spoken.kouyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import english.spoken.kouyu.R;
import english.spoken.kouyu.activty.PlayerActivity;
import english.spoken.kouyu.activty.SimplePlayer;
import english.spoken.kouyu.ad.AdFragment;
import english.spoken.kouyu.adapter.AudioAdapter;
import english.spoken.kouyu.adapter.VideoAdapter;
import english.spoken.kouyu.decoration.GridSpacingDecoration;
import english.spoken.kouyu.entity.VideoModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ShareFragment extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    /**
     * Set from the arguments in initViews. Only 1 and 2 have any behaviour; any other value leaves
     * both lists without adapters and makes onAdClosed open nothing.
     */
    private int selectedType = -1;
    private AudioAdapter audioAdapter;
    private VideoAdapter videoAdapter;
    /**
     * The item from the last tap, kept while the ad shows so onAdClosed knows what to open. Null
     * means there is nothing to open.
     */
    private VideoModel selectedVideo;

    /**
     * The type travels in the arguments Bundle under "type", so it is kept with the fragment.
     * initViews reads it back.
     */
    public static ShareFragment newInstance(int type) {
        ShareFragment fragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initViews() {
        // Two rows that scroll sideways, so items fill column by column: with five items the
        // columns hold 2, 2 and 1.
        list1.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.HORIZONTAL, false));
        list2.setLayoutManager(new LinearLayoutManager(getContext()));
        // The spacing values are given in dp and converted to pixels for the current screen
        // density.
        list2.addItemDecoration(new GridSpacingDecoration(1, QMUIDisplayHelper.dp2px(getContext(),10), QMUIDisplayHelper.dp2px(getContext(),15)));
        // Expects arguments to be present, which holds when the fragment is made through
        // newInstance.
        selectedType = getArguments().getInt("type");
        switch (selectedType) {
            case 1://视频
                videoAdapter = new VideoAdapter(VideoModel.getVideo1());
                audioAdapter = new AudioAdapter(VideoModel.getViedo2());
                list1.setAdapter(videoAdapter);
                list2.setAdapter(audioAdapter);
                videoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // getItem maps the tapped position to its model. The ad is shown first,
                        // and the player opens later from onAdClosed.
                        selectedVideo = videoAdapter.getItem(position);
                        showAd();
                    }
                });
                audioAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The lower list writes to the same field, so whichever list was tapped
                        // last decides what opens.
                        selectedVideo = audioAdapter.getItem(position);
                        showAd();
                    }
                });
                break;
            case 2://音频
                // The same two adapter classes are reused for this type, each with its own data
                // set.
                videoAdapter = new VideoAdapter(VideoModel.getAudio1());
                audioAdapter = new AudioAdapter(VideoModel.getAudio2());
                list1.setAdapter(videoAdapter);
                videoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        selectedVideo = videoAdapter.getItem(position);
                        showAd();
                    }
                });
                list2.setAdapter(audioAdapter);
                audioAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        selectedVideo = audioAdapter.getItem(position);
                        showAd();
                    }
                });
                break;
        }
    }

    @Override
    protected void onAdClosed() {
        // Deferred through the view's message queue, so the activity start runs after the current
        // callback has returned.
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (selectedVideo != null) {
                    switch (selectedType) {
                        case 1:
                            // Type 1 hands the name and raw id straight to SimplePlayer.
                            SimplePlayer.launch(context, selectedVideo.name, selectedVideo.rawId);
                            break;
                        case 2:
                            // PlayerActivity receives the cover, name and raw id under the keys
                            // "img", "title1" and "url".
                            Bundle bundle = new Bundle();
                            bundle.putString("img", selectedVideo.cover);
                            bundle.putString("title1", selectedVideo.name);
                            bundle.putString("url", selectedVideo.rawId);
                            Intent intent = new Intent(getContext(), PlayerActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                    }
                }
                // Cleared even when nothing was selected, so a later ad close without a new tap
                // opens nothing.
                selectedVideo = null;
            }
        });

    }

}
