/*
 * Binds each VideoModel to an item_audio row: Glide loads cover into the img view with ic_empty
 * shown until it arrives, and name and title1 fill the two text views.
 */
package english.spoken.kouyu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import english.spoken.kouyu.R;
import english.spoken.kouyu.entity.VideoModel;

import java.util.List;

public class AudioAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public AudioAdapter(List<VideoModel> data) {
        super(R.layout.item_audio, data);
    }

    // 绑定列表项数据
    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        Glide.with(getContext())
                .load(item.cover)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title1, item.name);
        // The model's title1 field fills the view whose id is title2.
        helper.setText(R.id.title2, item.title1);
    }
}
