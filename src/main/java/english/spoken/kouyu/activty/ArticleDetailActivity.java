/*
 * Shows a bundled article's HTML in a web view with a banner ad. The HTML is read from an asset
 * path passed in the intent. A background thread uses Jsoup to reshape it: images are scaled to
 * full width, links are disabled, and reply-read blocks are removed. The result is handed back to
 * the main thread to load. A loading dialog covers the parse, and it is dismissed on success and
 * on failure.
 */
package english.spoken.kouyu.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.kouyu.R;
import english.spoken.kouyu.ad.AdActivity;
import english.spoken.kouyu.data.LanguageRepository;
import english.spoken.kouyu.entity.Tab3Model;
import english.spoken.kouyu.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Shows a bundled article as rewritten HTML in a web view. It expects the extras that start puts.
 */
public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both extras are set by start, which is the way to open this screen.
        Tab3Model article = (Tab3Model)getIntent().getSerializableExtra("model");
        // The model extra must be present. Opening this screen without start leaves article null,
        // and this line throws.
        topBar.setTitle(article.title1);
        loadArticle(LanguageRepository.readAsset(getIntent().getStringExtra("filePath")));
        showAds(bannerView);
    }

    private void loadArticle(String content) {
        // Shown before the thread starts. Both posted runnables dismiss it, so it closes whether
        // parsing succeeds or fails.
        showLoadingDialog("加载中...");

        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    Elements elements;
                    Document root = Jsoup.parse(content);
                    elements = root.getElementsByTag("img");
                    for (Element element : elements) {
                        // Inline style is removed so that the width and height attributes set next
                        // decide the size. With width 100% and height auto, each image fills the
                        // view width and keeps its aspect ratio.
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }

                    elements = root.getElementsByTag("a");
                    for (Element a1 : elements) {
                        // Without href, tapping a link in the article goes nowhere.
                        a1.removeAttr("href");
                    }

                    elements = root.getElementsByClass("reply-read");
                    if (elements != null) {
                        // Removes every element with the reply-read class from the document.
                        elements.remove();
                    }

                    String html = root.html();
                    // Views may only be touched on the main thread, so the dialog and web view
                    // updates are posted through the top bar.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });

                } catch (Exception e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            showTimedTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Puts the whole model for the title and its file path as a separate extra for loading the
     * content. initViews reads both.
     */
    public static void start(Context context, Tab3Model article) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", article);
        intent.putExtra("filePath", article.filePath);
        context.startActivity(intent);
    }
}
