package galvavo.com.gkw.picker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 日期装饰：DatePicker 在 DPCManager.setDecorBG 给出的每个日期下面调用 drawDecorBG。
 * Subclass it and override drawDecorBG; the default draws nothing.
 */
public class DPDecor {

    /**
     * Draws the background of one marked day, under its number.
     *
     * @param canvas the month grid's canvas
     * @param rect   the day's cell
     * @param paint  a fill paint with anti-aliasing, for this decor to colour as it likes
     */
    public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
    }
}
