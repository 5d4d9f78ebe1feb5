/*
 * Stacks three children vertically: a title bar, a row of week names and a MonthView that paints
 * the days of one month straight onto a canvas. setDate updates the title text and the grid
 * together, and the grid's fling handler calls back into the parent's setDate, so a swipe and a
 * call from code take the same path. Most public setters only copy a flag into MonthView and
 * redraw it. On every draw the grid asks the DPCManager singleton which days are marked, paints
 * the DPDecor under those days, then draws each number in a colour picked by priority.
 */
package galvavo.com.gkw.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import galvavo.com.gkw.R;

import java.util.Calendar;

/**
 * 签到日历：一个月的月历。
 * <pre>
 *   2019年3月                 连续签到     &lt;- title; the right title only after setRightTitle(true)
 *   日  一  二  三  四  五  六           &lt;- week row, Sunday first
 *               1   2   3   4        &lt;- month grid (MonthView)
 *   ...
 * </pre>
 * The days that DPCManager marks get the DPDecor background (and, with setIsSelChangeColor, their
 * own number colour). A tap on the right title calls OnClickSignIn.signIn(). Built in code, no
 * layout file.
 */
public class DatePicker extends LinearLayout {

    /**
     * 点击右侧标题（签到）的回调
     */
    public interface OnClickSignIn {
        void signIn();
    }

    private TextView titleView;
    private TextView rightTitleView;
    private MonthView monthView;

    /**
     * May stay null; a tap on the right title then does nothing.
     */
    private OnClickSignIn onClickSignIn;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The order of the addView calls is the top-to-bottom order on screen; createTitleBar must
        // run before setDate because it assigns titleView.
        addView(createTitleBar(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(createWeekRow(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Must exist before setDate below, which calls monthView.setMonth.
        monthView = new MonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-12 month the rest of the class
        // uses.
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    private View createTitleBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(10);
        bar.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.picker_title));
        titleView.getPaint().setFakeBoldText(true);
        // Width 0 with weight 1 gives the title all room left over, which pushes the right title
        // to the right edge.
        bar.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        rightTitleView = new TextView(context);
        rightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTitleView.setTextColor(ContextCompat.getColor(context, R.color.picker_right_title));
        rightTitleView.setText(R.string.picker_right_title);
        // GONE takes no room at all until setRightTitle(true) shows it.
        rightTitleView.setVisibility(GONE);
        rightTitleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickSignIn != null) {
                    onClickSignIn.signIn();
                }
            }
        });
        bar.addView(rightTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    private View createWeekRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setPadding(0, dp(4), 0, dp(4));
        // One equal-weight column per array entry; to line up with the grid's seven columns the
        // array needs seven names, Sunday first.
        String[] names = context.getResources().getStringArray(R.array.picker_week_names);
        for (String name : names) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(ContextCompat.getColor(context, R.color.picker_week));
            tv.setText(name);
            row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    private int dp(float value) {
        // Converts dp to pixels for the current screen and truncates, e.g. 10 dp at density 2
        // gives 20 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Shows the month (1-12) of year.
     */
    public void setDate(int year, int month) {
        // The format string receives the year first, then the month.
        titleView.setText(getResources().getString(R.string.picker_title_format, year, month));
        // Recomputes the first column, day count and row count, which can change the grid's
        // height.
        monthView.setMonth(year, month);
    }

    /**
     * 选择模式；NONE: tapping a day selects nothing.
     */
    public void setMode(DPMode mode) {
        monthView.mode = mode;
    }

    /**
     * 是否在日期下显示公历节日（元旦、劳动节、国庆节等固定日期的节日）
     */
    public void setFestivalDisplay(boolean display) {
        monthView.festivalDisplay = display;
        monthView.invalidate();
    }

    /**
     * 是否用醒目的颜色显示今天
     */
    public void setTodayDisplay(boolean display) {
        monthView.todayDisplay = display;
        monthView.invalidate();
    }

    /**
     * 是否用假日颜色显示公休日（周六、周日）
     */
    public void setHolidayDisplay(boolean display) {
        monthView.holidayDisplay = display;
        monthView.invalidate();
    }

    /**
     * 是否标出调休的工作日。The dates of swapped working days are set by the government year by
     * year and the app has no list of them, so nothing is marked even when this is on.
     */
    public void setDeferredDisplay(boolean display) {
        monthView.deferredDisplay = display;
    }

    /**
     * 是否可以左右滑动切换月份
     */
    public void setIsScroll(boolean isScroll) {
        // Read only when a touch starts, so nothing needs redrawing.
        monthView.isScroll = isScroll;
    }

    /**
     * Whether the numbers of the marked days are drawn in color (e.g. white on the decor).
     */
    public void setIsSelChangeColor(boolean isSelChangeColor, int color) {
        // selColor is used as a colour value directly, not as a resource id, and only while the
        // flag is true.
        monthView.isSelChangeColor = isSelChangeColor;
        monthView.selColor = color;
        monthView.invalidate();
    }

    /**
     * 是否显示右侧标题（连续签到）
     */
    public void setRightTitle(boolean show) {
        rightTitleView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnClickSignIn(OnClickSignIn onClickSignIn) {
        this.onClickSignIn = onClickSignIn;
    }

    /**
     * The decor drawn under every day that DPCManager marks.
     */
    public void setDPDecor(DPDecor decor) {
        // With a null decor, marked days get no background but can still get selColor.
        monthView.decor = decor;
        monthView.invalidate();
    }

    /**
     * Also redraws the month grid: DPCManager does not report its changes, so callers invalidate
     * the picker after changing the marked dates.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        // monthView is null while the constructor runs up to its assignment, so this check keeps
        // an earlier call from throwing.
        if (monthView != null) {
            monthView.invalidate();
        }
    }

    /**
     * The grid of one month: 7 columns (Sunday first), 4 to 6 rows.
     */
    private static class MonthView extends View {

        /** Gregorian festivals on fixed dates: {month, day} and its name. */
        private static final int[][] FESTIVAL_DATES = {{1, 1}, {2, 14}, {3, 8}, {4, 1}, {5, 1}, {6, 1},
                {9, 10}, {10, 1}, {12, 25}};
        /**
         * Parallel to FESTIVAL_DATES by index: add or remove entries in both arrays together.
         */
        private static final String[] FESTIVAL_NAMES = {"元旦", "情人节", "妇女节", "愚人节", "劳动节", "儿童节",
                "教师节", "国庆节", "圣诞节"};

        private DPMode mode = DPMode.NONE;
        private boolean festivalDisplay = true;
        private boolean todayDisplay = true;
        private boolean holidayDisplay = true;
        private boolean deferredDisplay = true;
        private boolean isScroll = true;
        private boolean isSelChangeColor = false;
        /**
         * Stays 0 until setIsSelChangeColor sets it.
         */
        private int selColor;
        private DPDecor decor;

        private int year;
        /** 1-12 */
        private int month;
        /** Column of the 1st (0 = Sunday). */
        private int firstColumn;
        /**
         * daysInMonth and rows, like firstColumn, are derived in setMonth and read by onMeasure
         * and onDraw.
         */
        private int daysInMonth;
        private int rows;

        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint festivalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect cell = new Rect();
        private final GestureDetector gestureDetector;

        MonthView(Context context) {
            super(context);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                    getResources().getDisplayMetrics()));
            festivalPaint.setTextAlign(Paint.Align.CENTER);
            festivalPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9,
                    getResources().getDisplayMetrics()));
            festivalPaint.setColor(ContextCompat.getColor(context, R.color.picker_festival));
            decorPaint.setStyle(Paint.Style.FILL);
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning false on the first touch tells the detector the gesture is not
                    // wanted, so with scrolling off the view never gets the rest of it and onFling
                    // never runs.
                    return isScroll;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Only mostly horizontal flings switch months; one with more vertical than
                    // horizontal speed is ignored.
                    if (!isScroll || Math.abs(velocityX) <= Math.abs(velocityY)) {
                        return false;
                    }
                    // A swipe to the left shows the next month, to the right the previous one.
                    ((DatePicker) getParent()).setDate(velocityX < 0 ? nextYear() : prevYear(),
                            velocityX < 0 ? nextMonth() : prevMonth());
                    // Both arguments are worked out from the current year and month before setDate
                    // changes them; e.g. month 12 of year Y with a left swipe gives Y+1 and 1.
                    return true;
                }
            });
        }

        void setMonth(int year, int month) {
            this.year = year;
            this.month = month;
            Calendar c = Calendar.getInstance();
            // Drops every field, including the time of day, so only the year, month and day set
            // next count.
            c.clear();
            // Calendar months count from 0, hence month - 1.
            c.set(year, month - 1, 1);
            // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting SUNDAY gives a
            // column from 0 to 6.
            firstColumn = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Rounds (firstColumn + daysInMonth) / 7 up: a month of 31 days starting in column 5
            // gives (5+31+6)/7 = 6 rows, and one of 28 days starting in column 0 gives 34/7 = 4.
            rows = (firstColumn + daysInMonth + 6) / 7;
            // The height depends on rows, so a new month needs a new measure as well as a redraw.
            requestLayout();
            invalidate();
        }

        private int nextYear() {
            return month == 12 ? year + 1 : year;
        }

        private int nextMonth() {
            return month == 12 ? 1 : month + 1;
        }

        private int prevYear() {
            return month == 1 ? year - 1 : year;
        }

        private int prevMonth() {
            return month == 1 ? 12 : month - 1;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // With DPMode.NONE a tap on a day does nothing; only month swipes are handled.
            return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // An UNSPECIFIED width reports size 0, so 48 dp per column is used instead.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7 * 48,
                        getResources().getDisplayMetrics());
            }
            // The height spec is ignored: e.g. width 700 gives cells 90 high, so 6 rows take 540
            // px.
            setMeasuredDimension(width, rows * cellHeight(width));
        }

        /** Cells are a little lower than wide; a decor circle of 80% of the width still fits. */
        private static int cellHeight(int width) {
            // E.g. width 700: 700 / 7 = 100, times 0.9 = 90.
            return (int) (width / 7f * 0.9f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int width = getWidth();
            // Kept as a float so the rounding remainder is spread across the columns instead of
            // piling up in the last one.
            float cellWidth = width / 7f;
            int cellHeight = cellHeight(width);
            Calendar now = Calendar.getInstance();
            // Today is highlighted only when the shown year and 1-12 month are the current ones.
            boolean thisMonth = now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) + 1 == month;
            int today = now.get(Calendar.DAY_OF_MONTH);
            DPCManager manager = DPCManager.getInstance();

            for (int day = 1; day <= daysInMonth; day++) {
                // Cell index counted from the first column: with firstColumn 5, day 3 has index 7,
                // so row 1, column 0.
                int index = firstColumn + day - 1;
                int column = index % 7;
                int row = index / 7;
                cell.set((int) (column * cellWidth), row * cellHeight,
                        (int) ((column + 1) * cellWidth), (row + 1) * cellHeight);

                // The decor is drawn before the number so the number lands on top of it.
                boolean marked = manager.isDecorBG(year, month, day);
                if (marked && decor != null) {
                    decor.drawDecorBG(canvas, cell, decorPaint);
                }

                // Colour priority is marked with isSelChangeColor first, then today, then weekend
                // columns 0 and 6; only today is drawn bold.
                int color = ContextCompat.getColor(getContext(), R.color.picker_day);
                boolean bold = false;
                if (marked && isSelChangeColor) {
                    color = selColor;
                } else if (todayDisplay && thisMonth && day == today) {
                    color = ContextCompat.getColor(getContext(), R.color.picker_today);
                    bold = true;
                } else if (holidayDisplay && (column == 0 || column == 6)) {
                    color = ContextCompat.getColor(getContext(), R.color.picker_weekend);
                }
                textPaint.setColor(color);
                textPaint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

                String festival = festivalDisplay ? festival(month, day) : null;
                float centerY = cell.exactCenterY();
                if (festival == null) {
                    // ascent is negative, so subtracting half of descent plus ascent moves the
                    // baseline down until the text's middle sits on the cell centre.
                    float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
                    canvas.drawText(String.valueOf(day), cell.exactCenterX(), baseline, textPaint);
                } else {
                    // Number above the centre, festival name below it.
                    canvas.drawText(String.valueOf(day), cell.exactCenterX(), centerY - textPaint.descent(), textPaint);
                    // The number's bottom edge sits on the centre line and the festival name's top
                    // edge sits just below it.
                    canvas.drawText(festival, cell.exactCenterX(), centerY - festivalPaint.ascent(), festivalPaint);
                }
            }
        }

        private static String festival(int month, int day) {
            // Linear scan that returns the first matching name, or null when the day has no
            // festival.
            for (int i = 0; i < FESTIVAL_DATES.length; i++) {
                if (FESTIVAL_DATES[i][0] == month && FESTIVAL_DATES[i][1] == day) {
                    return FESTIVAL_NAMES[i];
                }
            }
            return null;
        }
    }
}
