/*
 * Sets grid item offsets so each gap between columns equals spacing and the outer edges get none,
 * and adds verticalSpacing above every row after the first.
 */
package english.spoken.kouyu.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;//列数
    private int verticalSpacing;
    private int spacing;

    public GridSpacingDecoration(int spanCount, int verticalSpacing, int spacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.spacing = spacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int column = itemPosition % spanCount;//获取当前item所在的列

        //设置 left 和 right 的间距
        outRect.left = column * spacing / spanCount;
        // With 3 columns and spacing 30, columns 0, 1 and 2 get left and right offsets of 0 and
        // 20, 10 and 10, and 20 and 0, so each inner gap sums to 30.
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        //第一行以外设置 top 间距
        if (itemPosition >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
