/* Stand-in for CalendarView (com.haibin.calendarview), not served: base of a month grid that shows a selected range of days; subclasses draw through the onDraw* hooks. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseMonthView {

    public RangeMonthView(Context context) {
        super(context);
    }

    @Override
    final void drawDay(Canvas canvas, Calendar calendar, int x, int y) {
        boolean hasScheme = calendar.hasScheme();
        Calendar start = mParent.mRangeStart;
        Calendar end = mParent.mRangeEnd;
        int key = calendar.key();
        boolean isSelected = start != null && (end == null ? key == start.key() : key >= start.key() && key <= end.key());
        boolean drawScheme = hasScheme;
        if (isSelected) {
            boolean isSelectPre = end != null && key > start.key();
            boolean isSelectNext = end != null && key < end.key();
            drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme, isSelectPre, isSelectNext) && hasScheme;
        }
        if (drawScheme) {
            onDrawScheme(canvas, calendar, x, y, isSelected);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /**
     * Background of a day in the selected range. isSelectPre / isSelectNext tell whether the day
     * before / after it is in the range too. Return true to have its scheme drawn over it as well.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectPre, boolean isSelectNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
