package english.spoken.kouyu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import english.spoken.kouyu.R;
import english.spoken.kouyu.entity.Tab3Model;

import java.util.List;

public class Tab3BAdapter extends g.a.a.a.a.a<Tab3Model, BaseViewHolder> {
    public Tab3BAdapter(List<Tab3Model> tabTitles) {
        super(R.layout.item_tab3b, tabTitles);
    }

    // 绑定列表项数据
    @Override
    protected void g(BaseViewHolder h, Tab3Model item) {
        com.bumptech.glide.b.t(getContext())
                .t(item.img)
                .Q(R.mipmap.ic_empty)
                .p0((ImageView) h.findView(R.id.img));
        // title2 shows item.title2 unchanged, unlike Tab3AAdapter, which adds a suffix. Both
        // adapters read the image from item.img.
        h.setText(R.id.title1, item.title1)
                .setText(R.id.title2, item.title2)
        ;
    }
}
