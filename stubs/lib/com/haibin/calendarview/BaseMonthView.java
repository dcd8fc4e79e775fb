/* Stand-in for CalendarView (com.haibin.calendarview), not served: the 6 x 7 day grid of one month that CalendarView shows; it draws each day through the hooks of MonthView / RangeMonthView, and each day cell is a clickable child view described by its date (yyyy-MM-dd). */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out 42 equal cells, seven per row, and draws each day of mItems through drawDay at its
 * cell's corner, so a day and the cell that takes its tap share one index; setup must run before a
 * tap does anything, since an empty mParent or a short mItems ignores the click. This stub is a
 * ViewGroup with child cells, unlike the library, whose month view is a plain View that works out
 * the tapped day from touch coordinates.
 */
public abstract class BaseMonthView extends ViewGroup {
    protected Paint mCurMonthTextPaint;
    protected Paint mOtherMonthTextPaint;
    protected Paint mCurDayTextPaint;
    protected Paint mSchemeTextPaint;
    protected Paint mSelectTextPaint;
    protected Paint mSchemePaint;
    protected Paint mSelectedPaint;
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView mParent;
    final List<Calendar> mItems = new ArrayList<>();

    public BaseMonthView(Context context) {
        super(context);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        float textSize = 15 * getResources().getDisplayMetrics().scaledDensity;
        mCurMonthTextPaint = textPaint(0xFF333333, textSize);
        mOtherMonthTextPaint = textPaint(0xFFC8C8C8, textSize);
        mCurDayTextPaint = textPaint(0xFFFF2754, textSize);
        mSchemeTextPaint = textPaint(0xFF333333, textSize);
        mSelectTextPaint = textPaint(0xFFFFFFFF, textSize);
        mSchemePaint = fillPaint(0xFFFF9800);
        mSelectedPaint = fillPaint(0xFFFF2754);
        mItemHeight = (int) (46 * density);
        for (int i = 0; i < 42; i++) {
            final int index = i;
            View cell = new View(context);
            cell.setOnClickListener(v -> {
                if (mParent != null && index < mItems.size()) {
                    mParent.onDayClick(mItems.get(index));
                }
            });
            addView(cell);
        }
    }

    private static Paint textPaint(int color, float size) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextSize(size);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    void setup(CalendarView parent, List<Calendar> items) {
        mParent = parent;
        mItems.clear();
        mItems.addAll(items);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setContentDescription(i < items.size() ? items.get(i).toString() : null);
        }
        invalidate();
    }

    /** Called before the grid is drawn, once the item size is known. */
    protected void onPreviewHook() {
    }

    /** Whether the day lies within the range set by CalendarView.setRange. */
    protected boolean isInRange(Calendar calendar) {
        return mParent != null && mParent.isInRange(calendar);
    }

    /** Whether the OnCalendarInterceptListener blocks the day. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return mParent != null && mParent.isIntercepted(calendar);
    }

    /** Draws one day whose cell starts at (x, y). */
    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y);

    /** The day number in the paint its state calls for; shared by the built-in day views. */
    final void drawDayText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint paint;
        if (isSelected) {
            paint = mSelectTextPaint;
        } else if (calendar.isCurrentDay()) {
            paint = mCurDayTextPaint;
        } else if (calendar.isCurrentMonth() && isInRange(calendar) && !onCalendarIntercept(calendar)) {
            paint = hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
        } else {
            paint = mOtherMonthTextPaint;
        }
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / 7);
        int cellW = MeasureSpec.makeMeasureSpec(mItemWidth, MeasureSpec.EXACTLY);
        int cellH = MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellW, cellH);
        }
        setMeasuredDimension(width, getPaddingTop() + getPaddingBottom() + 6 * mItemHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = getPaddingTop() + (i / 7) * mItemHeight;
            getChildAt(i).layout(x, y, x + mItemWidth, y + mItemHeight);
        }
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            drawDay(canvas, mItems.get(i), getPaddingLeft() + (i % 7) * mItemWidth, getPaddingTop() + (i / 7) * mItemHeight);
        }
    }
}
