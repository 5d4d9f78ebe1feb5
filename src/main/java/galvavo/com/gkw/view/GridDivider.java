package galvavo.com.gkw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws dividerSize-pixel lines of one colour to the right of and below every cell of a grid, so
 * the cells read as a table.
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    private int dividerSize;
    private Paint mPaint;

    public GridDivider(Context context, int dividerSize, int color) {
        this.dividerSize = dividerSize;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, dividerSize, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The lines follow the cell while it is being dragged (translation) and fill the
            // offset set in getItemOffsets.
            int left = child.getLeft() - params.leftMargin + Math.round(child.getTranslationX());
            int top = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
            int right = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            // Right edge, running down to the corner of the bottom line.
            c.drawRect(right, top, right + dividerSize, bottom + dividerSize, mPaint);
            // Bottom edge.
            c.drawRect(left, bottom, right, bottom + dividerSize, mPaint);
        }
    }
}
