/* Stand-in for CalendarView (com.haibin.calendarview), not served: base of a month grid with one selected day; subclasses draw through the onDraw* hooks. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    final void drawDay(Canvas canvas, Calendar calendar, int x, int y) {
        boolean hasScheme = calendar.hasScheme();
        boolean isSelected = calendar.equals(mParent.getSelectedCalendar());
        if (isSelected) {
            if (onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /** Background of the selected day; return true to have its scheme drawn over it as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
