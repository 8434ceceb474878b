/*
 * Shows one article passed in by intent: its name as the top bar title, its url field as the body
 * text and its image loaded with Glide, plus a back button and an ad banner.
 */
package english.spoken.kouyu.activty;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.kouyu.R;
import english.spoken.kouyu.ad.AdActivity;
import english.spoken.kouyu.entity.ArticleModel1;

public class ArticleDetailActivity1 extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab2_ui;
    }

    @Override
    protected void initViews() {
        Intent intent= getIntent();
        // The launching intent must carry an ArticleModel1 under the key "model"; without it,
        // model is null and the lines below throw.
        ArticleModel1 model= (ArticleModel1) intent.getSerializableExtra("model");


        topbar.setTitle(model.name);
        content.setText(model.url);
        Glide.with(this).load(model.img).into(img);

        // The back button closes this screen.
        topbar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));

        showAds(bannerView);
    }


    private void onBackClick(View v) {
        finish();
    }
}
