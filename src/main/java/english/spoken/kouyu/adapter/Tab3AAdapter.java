/*
 * Binds each Tab3Model to an item_tab3a row, loading img through Glide with ic_empty as
 * placeholder and filling two text views.
 */
package english.spoken.kouyu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import english.spoken.kouyu.R;
import english.spoken.kouyu.entity.Tab3Model;

import java.util.List;

public class Tab3AAdapter extends BaseQuickAdapter<Tab3Model, BaseViewHolder> {
    public Tab3AAdapter(List<Tab3Model> data) {
        super(R.layout.item_tab3a, data);
    }

    // 绑定列表项数据
    @Override
    protected void convert(BaseViewHolder h, Tab3Model item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) h.findView(R.id.img));
        // title2 is shown with the suffix 万人在读 appended, so a stored value of 12 displays as
        // 12万人在读.
        h.setText(R.id.title1, item.title1)
                .setText(R.id.title2, item.title2 + "万人在读")
        ;
    }
}
