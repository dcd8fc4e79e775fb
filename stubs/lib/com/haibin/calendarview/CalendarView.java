/* Stand-in for CalendarView (com.haibin.calendarview), not served: a week bar over a month grid (Sunday first) that pages by month, plus a month chooser for one year (showYearSelectLayout). A tap on a day (or scrollToCalendar) selects it; once an OnCalendarRangeSelectListener is set, taps select a start and an end day instead. Days outside setRange or blocked by the intercept listener are not selected. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mYear;
    private int mMonth;
    private int mPaneYear;
    private int mMinKey = 19000101;
    private int mMaxKey = 20991231;
    private int mMinSelectRange = -1;
    private int mMaxSelectRange = -1;
    private final Map<Integer, Calendar> mSchemes = new HashMap<>();

    private Calendar mSelected;
    Calendar mRangeStart;
    Calendar mRangeEnd;

    private final LinearLayout mMonthPane;
    private final LinearLayout mYearPane;
    private final TextView mPaneTitle;
    private BaseMonthView mMonthView;

    private OnCalendarSelectListener mSelectListener;
    private OnCalendarRangeSelectListener mRangeListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnYearChangeListener mYearChangeListener;
    private OnCalendarInterceptListener mInterceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mYear = mCurYear;
        mMonth = mCurMonth;
        mSelected = day(mCurYear, mCurMonth, mCurDay);
        int pad = dp(8);

        mMonthPane = new LinearLayout(context);
        mMonthPane.setOrientation(LinearLayout.VERTICAL);
        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            TextView t = new TextView(context);
            t.setText(w);
            t.setGravity(Gravity.CENTER);
            t.setPadding(0, pad, 0, pad);
            week.addView(t, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mMonthPane.addView(week, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mMonthPane, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        mYearPane = new LinearLayout(context);
        mYearPane.setOrientation(LinearLayout.VERTICAL);
        mYearPane.setVisibility(GONE);
        mPaneTitle = new TextView(context);
        mPaneTitle.setGravity(Gravity.CENTER);
        mPaneTitle.setPadding(0, pad, 0, pad);
        mYearPane.addView(mPaneTitle, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 4; col++) {
                final int month = row * 4 + col + 1;
                TextView t = new TextView(context);
                t.setText(month + "月");
                t.setGravity(Gravity.CENTER);
                t.setOnClickListener(v -> {
                    mYearPane.setVisibility(GONE);
                    mMonthPane.setVisibility(VISIBLE);
                    goToMonth(mPaneYear, month);
                });
                line.addView(t, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            mYearPane.addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        addView(mYearPane, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        setMonthView(new SingleDays(context));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(dayOfMonth);
        c.setCurrentDay(year == mCurYear && month == mCurMonth && dayOfMonth == mCurDay);
        c.setCurrentMonth(year == mYear && month == mMonth);
        Calendar scheme = mSchemes.get(c.key());
        if (scheme != null) {
            c.setScheme(scheme.getScheme());
            c.setSchemeColor(scheme.getSchemeColor());
        }
        return c;
    }

    private void setMonthView(BaseMonthView view) {
        if (mMonthView != null) {
            mMonthPane.removeView(mMonthView);
        }
        mMonthView = view;
        mMonthPane.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        showMonth();
    }

    /** Fills the grid with the 42 days from the Sunday on or before the 1st of the shown month. */
    private void showMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            items.add(day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.setup(this, items);
    }

    private void goToMonth(int year, int month) {
        int ym = year * 100 + month;
        if (ym < mMinKey / 100 || ym > mMaxKey / 100 || (year == mYear && month == mMonth)) {
            return;
        }
        boolean yearChanged = year != mYear;
        mYear = year;
        mMonth = month;
        showMonth();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
    }

    private void moveMonth(int delta) {
        int months = mYear * 12 + mMonth - 1 + delta;
        goToMonth(months / 12, months % 12 + 1);
    }

    boolean isInRange(Calendar calendar) {
        return calendar.key() >= mMinKey && calendar.key() <= mMaxKey;
    }

    boolean isIntercepted(Calendar calendar) {
        return mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar);
    }

    /** A tap on a day cell. */
    void onDayClick(Calendar calendar) {
        if (isIntercepted(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (!isInRange(calendar)) {
            if (mRangeListener != null) {
                mRangeListener.onCalendarSelectOutOfRange(calendar);
            } else if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (!calendar.isCurrentMonth()) {
            goToMonth(calendar.getYear(), calendar.getMonth());
            calendar.setCurrentMonth(true);
        }
        if (mRangeListener != null) {
            selectRange(calendar);
        } else {
            select(calendar, true);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        mMonthView.invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /** The first tap (or one before the start) sets the start; the next one on or after it sets the end. */
    private void selectRange(Calendar calendar) {
        if (mRangeStart == null || mRangeEnd != null || calendar.key() < mRangeStart.key()) {
            mRangeStart = calendar;
            mRangeEnd = null;
            mMonthView.invalidate();
            mRangeListener.onCalendarRangeSelect(calendar, false);
            return;
        }
        long days = Math.round((calendar.getTimeInMillis() - mRangeStart.getTimeInMillis()) / 86400000d) + 1;
        if (mMinSelectRange != -1 && days < mMinSelectRange) {
            mRangeListener.onSelectOutOfRange(calendar, true);
            return;
        }
        if (mMaxSelectRange != -1 && days > mMaxSelectRange) {
            mRangeListener.onSelectOutOfRange(calendar, false);
            return;
        }
        mRangeEnd = calendar;
        mMonthView.invalidate();
        mRangeListener.onCalendarRangeSelect(calendar, true);
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    /** The selected day in single selection; today until another is selected. */
    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    public void scrollToPre(boolean smoothScroll) {
        // smoothScroll is ignored here and the month always changes at once, while the library
        // animates the page change when it is true.
        moveMonth(-1);
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToNext(boolean smoothScroll) {
        // smoothScroll is ignored here as in scrollToPre, so there is no animated page change as
        // the library gives when it is true.
        moveMonth(1);
    }

    /** Shows the day's month; in single selection the day is selected too (isClick false). */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = day(year, month, day);
        if (!isInRange(target)) {
            return;
        }
        goToMonth(year, month);
        if (mRangeListener == null) {
            target.setCurrentMonth(true);
            select(target, false);
        }
    }

    /** Limits the days that can be shown and selected. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMinKey = minYear * 10000 + minYearMonth * 100 + minYearDay;
        mMaxKey = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        int ym = Math.max(mMinKey / 100, Math.min(mMaxKey / 100, mYear * 100 + mMonth));
        mYear = ym / 100;
        mMonth = ym % 100;
        showMonth();
    }

    /** Fewest and most days a selected range may span; -1 for no limit. */
    public void setSelectRange(int minRange, int maxRange) {
        mMinSelectRange = minRange;
        mMaxSelectRange = maxRange;
    }

    public int getMinSelectRange() {
        return mMinSelectRange;
    }

    public int getMaxSelectRange() {
        return mMaxSelectRange;
    }

    /** Days that carry a scheme mark. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        for (Calendar c : schemes.values()) {
            mSchemes.put(c.key(), c);
        }
        showMonth();
    }

    public boolean isYearSelectLayoutVisible() {
        return mYearPane.getVisibility() == VISIBLE;
    }

    /** Replaces the grid with the 12 months of the year; a tap on a month shows that month. */
    public void showYearSelectLayout(int year) {
        mPaneYear = Math.max(mMinKey / 10000, Math.min(mMaxKey / 10000, year));
        mPaneTitle.setText(mPaneYear + "年");
        mMonthPane.setVisibility(INVISIBLE);
        mYearPane.setVisibility(VISIBLE);
    }

    /** Moves the month chooser to the year. */
    public void scrollToYear(int year) {
        year = Math.max(mMinKey / 10000, Math.min(mMaxKey / 10000, year));
        if (year == mPaneYear) {
            return;
        }
        mPaneYear = year;
        mPaneTitle.setText(year + "年");
        if (mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    /** Switches the view to range selection (or back to single selection with null). */
    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mRangeListener = listener;
        mRangeStart = null;
        mRangeEnd = null;
        setMonthView(listener != null ? new RangeDays(getContext()) : new SingleDays(getContext()));
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
        mMonthView.invalidate();
    }

    public interface OnCalendarSelectListener {
        /** A tapped day lies outside setRange. */
        void onCalendarOutOfRange(Calendar calendar);

        /** isClick: selected by a tap rather than by code. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        /** A tapped day lies outside setRange. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The range would be shorter (isOutOfMinRange) or longer than setSelectRange allows. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** isEnd false for the start day, true for the end day. */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarInterceptListener {
        /** true blocks the day: it is drawn as disabled and cannot be selected. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /** Single selection: a filled circle behind the selected day, a dot under a scheme day. */
    private static final class SingleDays extends MonthView {
        SingleDays(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            drawSchemeDot(this, canvas, calendar, x, y);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            drawDayText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /** Range selection: circles at the ends joined by a band. */
    private static final class RangeDays extends RangeMonthView {
        RangeDays(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                         boolean isSelectPre, boolean isSelectNext) {
            float cx = x + mItemWidth / 2f;
            float cy = y + mItemHeight / 2f;
            float r = Math.min(mItemWidth, mItemHeight) * 0.4f;
            if (isSelectPre) {
                canvas.drawRect(x, cy - r, isSelectNext ? x + mItemWidth : cx, cy + r, mSelectedPaint);
            }
            if (isSelectNext) {
                canvas.drawRect(cx, cy - r, x + mItemWidth, cy + r, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, r, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
            drawSchemeDot(this, canvas, calendar, x, y);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            drawDayText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    private static void drawSchemeDot(BaseMonthView view, Canvas canvas, Calendar calendar, int x, int y) {
        Paint paint = view.mSchemePaint;
        if (calendar.getSchemeColor() != 0) {
            paint = new Paint(paint);
            paint.setColor(calendar.getSchemeColor());
        }
        float r = view.mItemHeight / 16f;
        canvas.drawCircle(x + view.mItemWidth / 2f, y + view.mItemHeight - 3 * r, r, paint);
    }
}
