/*
 * Adds a thin ProgressView as a child of the WebView and drives it from its own WebChromeClient.
 * Below 100 the bar shows at that progress; at 100 it is hidden.
 */
package english.spoken.kouyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import english.spoken.kouyu.R;

/**
 * A WebView with a ProgressView bar along its top that follows the page's load progress and hides
 * once the page is loaded.
 */
public class ProgressWebView extends WebView {

    private final ProgressView progressView;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressView(context);
        progressView.setColor(context.getColor(R.color.colorPrimary));
        // Three density-independent pixels converted to pixels and truncated; at density 2.75 this
        // gives 8.25, so 8 px.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Added first, so it is child 0, which ArticleTest relies on.
        addView(progressView);
        // Setting another WebChromeClient later would replace this one, and the bar would stop
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressView.setVisibility(View.GONE);
                } else {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
