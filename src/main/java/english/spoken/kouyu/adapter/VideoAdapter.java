/*
 * Binds each VideoModel to an item_video row, loading cover through Glide with ic_empty as
 * placeholder and showing name as the only text.
 */
package english.spoken.kouyu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import english.spoken.kouyu.R;
import english.spoken.kouyu.entity.VideoModel;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public VideoAdapter(List<VideoModel> data) {
        // The layout must provide views with ids img and title1, which convert looks up for every
        // bound row.
        super(R.layout.item_video, data);
    }

    // 绑定列表项数据
    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        Glide.with(getContext())
                .load(item.cover)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title1, item.name);
    }
}
