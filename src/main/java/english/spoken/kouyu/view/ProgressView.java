/*
 * Draws a filled bar from the left edge whose length is the given percentage of the view's width.
 * It is red unless setColor changes it.
 */
package english.spoken.kouyu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private int progress;//进度
    /**
     * Copied in onSizeChanged. Both stay 0 before layout, so nothing is drawn until then.
     */
    private int width, height;//宽、高
    private Paint paint;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplying before dividing keeps integer precision: width 300 at progress 45 gives
        // 13500 / 100 = 135 pixels. The value is not clamped, so above 100 the bar runs past the
        // width.
        canvas.drawRect(0, 0, width * progress / 100, height, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setColor(int color) {
        // Does not redraw; the new colour shows on the next draw, for example after setProgress.
        paint.setColor(color);
    }

    public void setProgress(int Progress) {
        this.progress = Progress;
        // invalidate schedules onDraw so the bar is drawn with the new value.
        invalidate();
    }
}
