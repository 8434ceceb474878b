// Stand-in for the ad SDK's banner ad, written from the project's callers; not the vendor's code.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * render() builds a plain labelled banner and reports onRenderSuccess, then onAdShow, on the main
 * looper. Tapping the banner reports onAdClicked at once; tapping its close mark shows the dislike
 * dialog, if one was set.
 */
public class TTNativeExpressAd {

    private static final int INTERACTION_TYPE = 0;

    private final Context context;
    private final float width;
    private final float height;
    private final DislikeInfo dislikeInfo;
    private int slideIntervalTime;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.dislikeInfo = new DislikeInfo(createFilterWords(), new PersonalizationPrompt());
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /**
     * The interval is only stored and never read in this stub; in the SDK it sets how often a
     * banner carousel rotates.
     */
    public void setSlideIntervalTime(int slideIntervalTime) {
        this.slideIntervalTime = slideIntervalTime;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    /**
     * Render always succeeds in this stub and never calls onRenderFail, unlike the SDK, whose
     * render can fail; both callbacks are posted to the main looper, so they arrive after render()
     * returns.
     */
    public void render() {
        View view = createBannerView();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(view, width, height);
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(view, INTERACTION_TYPE);
                }
            }
        });
    }

    private View createBannerView() {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout banner = new FrameLayout(context);
        banner.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        int heightPx = height > 0 ? Math.round(height * density)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                heightPx));

        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        banner.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.GRAY);
        int padding = Math.round(6 * density);
        close.setPadding(padding, 0, padding, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeDialog != null) {
                    dislikeDialog.show();
                }
            }
        });
        banner.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, INTERACTION_TYPE);
                }
            }
        });
        return banner;
    }

    /**
     * The dislike words are a fixed list in this stub, while the SDK builds them from the loaded
     * ad's data.
     */
    private static List<FilterWord> createFilterWords() {
        List<FilterWord> block = new ArrayList<>();
        block.add(new FilterWord("屏蔽该广告主"));
        block.add(new FilterWord("屏蔽该类广告"));

        List<FilterWord> words = new ArrayList<>();
        words.add(new FilterWord("不感兴趣"));
        words.add(new FilterWord("内容质量差"));
        words.add(new FilterWord("屏蔽", block));
        words.add(new FilterWord("举报广告"));
        return words;
    }
}
