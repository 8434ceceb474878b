package english.spoken.kouyu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import english.spoken.kouyu.R;
import english.spoken.kouyu.entity.VideoModel;

import java.util.List;

public class VideoAdapter extends g.a.a.a.a.a<VideoModel, BaseViewHolder> {
    public VideoAdapter(List<VideoModel> language) {
        super(R.layout.item_video, language);
    }

    // 绑定列表项数据
    @Override
    protected void g(BaseViewHolder helper, VideoModel item) {
        // Same binding as AudioAdapter but with item_video. Only title1 is set, from item.name,
        // and item.title1 is never shown.
        com.bumptech.glide.b.t(getContext())
                .t(item.cover)
                .Q(R.mipmap.ic_empty)
                .p0((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title1, item.name);
    }
}
