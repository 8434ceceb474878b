/*
 * Binds each Tab3Model to an item_tab3b row: Glide loads img into the image view with ic_empty as
 * placeholder, and title1 and title2 fill the text views.
 */
package english.spoken.kouyu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import english.spoken.kouyu.R;
import english.spoken.kouyu.entity.Tab3Model;

import java.util.List;

public class Tab3BAdapter extends BaseQuickAdapter<Tab3Model, BaseViewHolder> {
    public Tab3BAdapter(List<Tab3Model> data) {
        super(R.layout.item_tab3b, data);
    }

    // 绑定列表项数据
    @Override
    protected void convert(BaseViewHolder h, Tab3Model item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) h.findView(R.id.img));
        // Unlike the item_tab3a binding, title2 is shown exactly as stored, with no suffix.
        h.setText(R.id.title1, item.title1)
                .setText(R.id.title2, item.title2)
        ;
    }
}
