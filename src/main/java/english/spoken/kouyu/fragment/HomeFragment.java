/*
 * Runs the translate screen: text typed into the input is sent for translation after each edit and
 * the result is shown below it. The two language buttons, the swap button, copy and share only
 * record the clicked view and call showAd. The action for those clicks happens in onAdClosed,
 * which reads clickedView, opens a language dialog, copies, shares or swaps, and then clears the
 * field. fromLanguage and toLanguage are the state sent with each request, and changing either
 * reruns performTranslate. Views are looked up through findCachedView, whose cache lasts until
 * onDestroyView.
 */
package english.spoken.kouyu.fragment;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import english.spoken.kouyu.App;
import english.spoken.kouyu.R;
import english.spoken.kouyu.ViewIds;
import english.spoken.kouyu.ad.AdFragment;
import english.spoken.kouyu.data.LanguageRepository;
import english.spoken.kouyu.data.TextShareUtil;
import english.spoken.kouyu.translate.BaiduTranslator;
import english.spoken.kouyu.translate.Reporter;
import english.spoken.kouyu.translate.TranslateCallback;
import english.spoken.kouyu.entity.LanguageModel;
import english.spoken.kouyu.view.LanguageDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class HomeFragment extends AdFragment {

    /**
     * Source code sent as "from"; it starts as "auto", and the swap button refuses to act while it
     * has that value.
     */
    private String fromLanguage = "auto";
    /**
     * Target code sent as "to"; the dialog handlers refuse to set either code equal to the other.
     */
    private String toLanguage = "en";
    // View clicked before the ad was shown; handled once the ad closes
    private View clickedView;

    /**
     * Maps a boxed view id to its View for findCachedView; entries belong to the current view
     * hierarchy and are emptied in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * The language, swap, copy and share handlers each store their view in clickedView and call
     * showAd, and the real action runs later in onAdClosed. The text watcher translates directly,
     * with no ad.
     */
    private final void bindClickListeners() {
        QMUIAlphaTextView language1View = (QMUIAlphaTextView) HomeFragment.this.findCachedView(ViewIds.qtv_language1);
        language1View.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                clickedView = it;
                HomeFragment.this.showAd();
            }
        }));
        QMUIAlphaTextView language2View = (QMUIAlphaTextView) HomeFragment.this.findCachedView(ViewIds.qtv_language2);
        language2View.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                clickedView = it;
                HomeFragment.this.showAd();
            }
        }));
        QMUIAlphaImageButton exchangeView = (QMUIAlphaImageButton) HomeFragment.this.findCachedView(ViewIds.btn_exchange);
        exchangeView.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // While the source is "auto", a swap would make "auto" the target, so the click is
                // dropped before any ad is shown.
                if (Objects.equals(fromLanguage, "auto")) {
                    return;
                }
                clickedView = it;
                HomeFragment.this.showAd();
            }
        }));
        EditText translateInput = (EditText) HomeFragment.this.findCachedView(ViewIds.et_translate);
        translateInput.addTextChangedListener((new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, deletions included, so each keystroke sends a new
                // request and clearing the box empties the result.
                HomeFragment.this.performTranslate();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        }));

        HomeFragment.this.findCachedView(ViewIds.btn_copy).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                clickedView = it;
                HomeFragment.this.showAd();
            }
        }));

        HomeFragment.this.findCachedView(ViewIds.btn_share).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                clickedView = it;
                showAd();
            }
        }));
    }

    /**
     * Either clears the result or requests a translation of the current input with the current
     * fromLanguage and toLanguage; the text watcher calls it, and so does every language change or
     * swap.
     */
    private final void performTranslate() {
        EditText translateInput = (EditText) this.findCachedView(ViewIds.et_translate);
        String sourceText = translateInput.getText().toString();
        // Empty input sends no request; the result text is set to "" directly.
        if ((sourceText.length() == 0)) {
            TextView resultView = (TextView) this.findCachedView(ViewIds.tv_translate);
            resultView.setText("");
        } else {
            // The fragment is passed as the LifecycleOwner, so the request is tied to its
            // lifecycle.
            BaiduTranslator.translate(this, sourceText, fromLanguage, toLanguage, new TranslateCallback() {

                @Override
                public void onError(String errMsg) {
                    // Here this is the callback object, not the fragment; the result view is not
                    // touched, so the previous translation stays on screen.
                    Reporter.report(this, errMsg);
                }

                @Override
                public final void onSuccess(String resultText) {
                    TextView resultView = (TextView) HomeFragment.this.findCachedView(ViewIds.tv_translate);
                    resultView.setText(resultText);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initData() {
        bindClickListeners();
    }

    /**
     * Carries out the action recorded in clickedView once the ad closes, comparing the stored view
     * with each cached button to pick a branch: source dialog, target dialog, copy, share or swap.
     */
    @Override
    protected void onAdClosed() {
        QMUIAlphaTextView language1View = (QMUIAlphaTextView) HomeFragment.this.findCachedView(ViewIds.qtv_language1);
        // post puts the dispatch on the view's message queue, so it runs on the UI thread after
        // this callback returns.
        language1View.post((new Runnable() {
            @Override
            public final void run() {
                // With no recorded click, no branch runs; only the reset below happens.
                if (clickedView != null) {
                    View clickedView = HomeFragment.this.clickedView;
                    if (Objects.equals(clickedView, HomeFragment.this.findCachedView(ViewIds.qtv_language1))) {
                        LanguageDialogBuilder dialogBuilder = new LanguageDialogBuilder(HomeFragment.this.getContext());
                        ArrayList<LanguageModel> list = LanguageRepository.getAutoLanguages();
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                // Maps the tapped row back by index into a fresh
                                // getAutoLanguages() call, which relies on that call returning the
                                // same order as the list given to the dialog.
                                LanguageModel languageModel = LanguageRepository.getAutoLanguages().get(i);
                                // Picking the current target code shows a toast and leaves the
                                // dialog open, which keeps source and target different.
                                if (Objects.equals(toLanguage, languageModel.getCode())) {
                                    Toast.makeText(HomeFragment.this.context, "请选择不同语言进行翻译！", Toast.LENGTH_SHORT).show();
                                } else {
                                    dialogInterface.dismiss();
                                    // On a valid pick the code, the button text and the label text
                                    // are updated together, then the input is translated again
                                    // with the new source.
                                    fromLanguage = languageModel.getCode();
                                    TextView languageButton = (QMUIAlphaTextView) HomeFragment.this.findCachedView(ViewIds.qtv_language1);
                                    languageButton.setText(languageModel.getTitle());
                                    TextView languageLabel = (TextView) HomeFragment.this.findCachedView(ViewIds.tv_language1);
                                    languageLabel.setText(languageModel.getTitle());
                                    HomeFragment.this.performTranslate();
                                }
                            }
                        };

                        dialogBuilder.addLanguageItems(list, listener);
                        dialogBuilder.show();
                    } else if (Objects.equals(clickedView, HomeFragment.this.findCachedView(ViewIds.qtv_language2))) {
                        LanguageDialogBuilder dialogBuilder = new LanguageDialogBuilder(HomeFragment.this.getContext());
                        ArrayList<LanguageModel> list = LanguageRepository.getLanguages();
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                LanguageModel languageModel = LanguageRepository.getLanguages().get(i);
                                // Same rule from the target side: a code equal to fromLanguage is
                                // refused and the dialog stays open.
                                if (Objects.equals(fromLanguage, languageModel.getCode())) {
                                    Toast.makeText(HomeFragment.this.context, "请选择不同语言进行翻译！", Toast.LENGTH_SHORT).show();
                                } else {
                                    dialogInterface.dismiss();
                                    toLanguage = languageModel.getCode();
                                    TextView languageButton = (QMUIAlphaTextView) HomeFragment.this.findCachedView(ViewIds.qtv_language2);
                                    languageButton.setText(languageModel.getTitle());
                                    TextView languageLabel = (TextView) HomeFragment.this.findCachedView(ViewIds.tv_language2);
                                    languageLabel.setText(languageModel.getTitle());
                                    HomeFragment.this.performTranslate();
                                }
                            }
                        };
                        dialogBuilder.addLanguageItems(list, listener);
                        dialogBuilder.show();
                    } else {
                        String resultString;
                        // Copy and share both act on the shown result and do nothing while it is
                        // empty, e.g. before any text has been typed.
                        if (Objects.equals(clickedView, HomeFragment.this.findCachedView(ViewIds.btn_copy))) {
                            TextView resultView = (TextView) HomeFragment.this.findCachedView(ViewIds.tv_translate);
                            resultString = resultView.getText().toString();
                            if (resultString.length() > 0) {
                                App.getContext().copyToClipboard(resultString);
                            }
                        } else if (Objects.equals(clickedView, HomeFragment.this.findCachedView(ViewIds.btn_share))) {
                            TextView resultView = (TextView) HomeFragment.this.findCachedView(ViewIds.tv_translate);
                            resultString = resultView.getText().toString();
                            if (resultString.length() > 0) {
                                TextShareUtil.share(HomeFragment.this.getContext(), resultString);
                            }
                        } else if (Objects.equals(clickedView, HomeFragment.this.findCachedView(ViewIds.btn_exchange))) {
                            // Swap: fromLanguage is saved in tempFrom and the first button's title
                            // in tempTitle1 before either is overwritten, then titles and codes
                            // cross over.
                            String tempFrom = fromLanguage;
                            AppCompatTextView language1Source = (QMUIAlphaTextView) HomeFragment.this.findCachedView(ViewIds.qtv_language1);
                            String tempTitle1 = language1Source.getText().toString();
                            TextView language1Target = (QMUIAlphaTextView) HomeFragment.this.findCachedView(ViewIds.qtv_language1);
                            AppCompatTextView language2Source = (QMUIAlphaTextView) HomeFragment.this.findCachedView(ViewIds.qtv_language2);
                            // The first button and first label take the second button's text, and
                            // the second button and label then take the saved tempTitle1.
                            language1Target.setText(language2Source.getText());
                            TextView languageLabel1 = (TextView) HomeFragment.this.findCachedView(ViewIds.tv_language1);
                            AppCompatTextView language2Title = (QMUIAlphaTextView) HomeFragment.this.findCachedView(ViewIds.qtv_language2);
                            languageLabel1.setText(language2Title.getText());
                            TextView language2Target = (QMUIAlphaTextView) HomeFragment.this.findCachedView(ViewIds.qtv_language2);
                            language2Target.setText(tempTitle1);
                            TextView languageLabel2 = (TextView) HomeFragment.this.findCachedView(ViewIds.tv_language2);
                            languageLabel2.setText(tempTitle1);
                            // Example: from "fr" to "en" becomes from "en" to "fr", and the input
                            // is translated again in the new direction.
                            fromLanguage = toLanguage;
                            toLanguage = tempFrom;
                            HomeFragment.this.performTranslate();
                        }
                    }
                }

                // Cleared after every dispatch, so a later ad close with no new click runs no
                // action.
                clickedView = null;
            }
        }));
    }

    /**
     * Empties the id-to-view map without dropping it; later lookups fill it again from the current
     * view.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the View for an id, creating the map on first use and filling a missing entry from
     * getView().findViewById. Before a view exists or after it is gone, getView() is null and the
     * result is null without anything being cached.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            // A null from findViewById is stored too, but get then returns null again, so that id
            // is looked up afresh on each call.
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached entries here stops a later view hierarchy from being served views of
        // the destroyed one.
        this.clearViewCache();
    }
}
