/*
 * A custom dislike dialog for a banner ad. The constructor flattens the ad's tree of filter words
 * into a list of leaf options, and FilterAdapter shows them in the SDK's TTDislikeListView.
 * Tapping an option dismisses the dialog, then reports the chosen word to the
 * FilterSelectListener. AdManager attaches this dialog to a banner and empties the banner
 * container on any selection.
 */
package english.spoken.kouyu.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import english.spoken.kouyu.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * Captured once in the constructor. filterWords is the flattened leaf list, not the ad's
     * original tree.
     */
    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;


    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // dislikeInfo is dereferenced here, so it must not be null.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Walks the tree depth first, keeping the order of the items. A word with second options is
     * replaced by its leaves, so [A, B{B1, B2}, C] becomes [A, B1, B2, C]. A null list gives an
     * empty list, so filterWords is never null.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> leafNodes = new ArrayList<>();
        if (filterWords == null)
            return leafNodes;
        for (FilterWord filterWord : filterWords) {
            //如果是二级选项的话，则递归找到没有二级的选项里面去
            if (filterWord.hasSecondOptions()) {
                List<FilterWord> options = filterWord.getOptions();
                List<FilterWord> leafNodesTemp = flattenFilterWords(options);
                leafNodes.addAll(leafNodesTemp);
            } else {
                leafNodes.add(filterWord);
            }
        }
        return leafNodes;
    }

    public interface FilterSelectListener {

        // reason 为用户选择的选项，可能为 null
        void onFilterSelected(FilterWord reason);
    }

    public interface PersonalizationListener {
    }

    private FilterSelectListener filterListener;

    public void setFilterListener(FilterSelectListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setPersonalizationListener(PersonalizationListener personalizationListener) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Tells the SDK which view in the layout is the dislike list.
        return new int[] { R.id.lv_dislike_custom };
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before notifying, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (filterListener != null) {
                    FilterWord filterWord = null;
                    // If the item cannot be read or cast, the error is swallowed and the listener
                    // gets null.
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable t) {
                    }
                    filterListener.onFilterSelected(filterWord);
                }
            }
        });
    }

    class FilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts leaf options only, matching what getItem returns for each position.
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, since the list holds no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // Builds a new TextView on every call instead of reusing convertView. The padding is
            // 40 pixels on each side.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
}
