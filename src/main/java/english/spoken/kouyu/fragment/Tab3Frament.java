package english.spoken.kouyu.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.kouyu.R;
import english.spoken.kouyu.activty.ArticleDetailActivity;
import english.spoken.kouyu.ad.AdFragment;
import english.spoken.kouyu.adapter.Tab3AAdapter;
import english.spoken.kouyu.adapter.Tab3BAdapter;
import english.spoken.kouyu.decoration.GridSpacingDecoration;
import english.spoken.kouyu.entity.Tab3Model;

import g.a.a.a.a.c.d_2;
import g.d.a.o.e_2;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private Tab3AAdapter gridAdapter;
    private Tab3BAdapter listAdapter;
    private Tab3Model selectedArticle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.s("英语文章");
        list1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list2.setLayoutManager(new LinearLayoutManager(getContext()));
        gridAdapter = new Tab3AAdapter(Tab3Model.getDatas());
        listAdapter = new Tab3BAdapter(Tab3Model.getDatas2());
        list1.setAdapter(gridAdapter);
        list2.setAdapter(listAdapter);
        // Span counts 3 and 1 match the layout managers above. Changing a grid's column count
        // means changing its decoration too.
        list1.k(new GridSpacingDecoration(3, e_2.a(getContext(), 10), e_2.a(getContext(), 10)));
        list2.k(new GridSpacingDecoration(1, e_2.a(getContext(), 10), e_2.a(getContext(), 25)));

        gridAdapter.J(new d_2() {
            @Override
            public void a(g.a.a.a.a.a<?, ?> adapter, View view, int position) {
                // Both lists write the same field, so the last tap before the ad closes decides
                // which article opens.
                selectedArticle = gridAdapter.u(position);
                showAd();
            }
        });
        listAdapter.J(new d_2() {
            @Override
            public void a(g.a.a.a.a.a<?, ?> adapter, View view, int position) {
                selectedArticle = listAdapter.u(position);
                showAd();
            }
        });
    }

    @Override
    protected void onAdClosed() {
        // Posted so the article opens after the ad-close callback has returned. The field is
        // cleared afterwards, so a later close with no new tap opens nothing.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedArticle != null) {
                  ArticleDetailActivity.start2(context,selectedArticle);
                }
                selectedArticle = null;
            }
        });

    }


}
