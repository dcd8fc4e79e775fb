/*
 * Draws a month grid for picking a date range. Selected days get a band whose outer ends are
 * rounded, days with a scheme get a filled circle, and day numbers are coloured by selection,
 * scheme, today, month and range state. onPreviewHook sets the shared radius and paints before the
 * draw callbacks use them, and every band and circle is sized from that radius.
 */
package com.ixvera.hotmusic.base.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

public class CustomRangeMonthView extends RangeMonthView {
    private Paint mmSchemePaint;//范围背景画笔
    private int mRadius;
    RectF oval3;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    /**
     * The radius is two fifths of the smaller cell side, using integer division. A 100 by 80 cell
     * gives 80 / 5 = 16, then 16 * 2 = 32, so bands and circles are 64 pixels tall.
     */
    @Override
    protected void onPreviewHook() {
        //范围背景绘制前的一些初始化工作
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;

        mSchemePaint.setStyle(Paint.Style.FILL);

        mSchemePaint.setAntiAlias(true);

        // A fresh paint is created on each preview call; it fills the days in the middle of a
        // range.
        mmSchemePaint = new Paint();

        mmSchemePaint.setColor(Color.parseColor("#33FF2754"));

        mmSchemePaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectPre, boolean isSelectNext) {
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;

        // The rectangle spans the full cell width and 2 * mRadius of height around the centre, and
        // is drawn with 14 pixel rounded corners in the end and single-day cases.
        oval3 = new RectF(x, cy - mRadius, x + mItemWidth, cy + mRadius);   // 设置个新的长方形
        // isSelectPre and isSelectNext say whether the neighbouring days are selected. For the
        // last day, the square left half covers the left rounded corners so the band joins the
        // previous cell; the first day mirrors this on the right.
        if (isSelectPre) {
            if (isSelectNext) {
                //范围中间的日期
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mmSchemePaint);
            } else {
                //范围最后一天
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawRoundRect(oval3, 14, 14, mSelectedPaint);
            }
        } else if (isSelectNext) {
            //范围第一天
            canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            canvas.drawRoundRect(oval3, 14, 14, mSelectedPaint);
        } else {
            //单独选中的一天
            canvas.drawRoundRect(oval3, 14, 14, mSelectedPaint);
        }
        return false;

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    /**
     * Paint priority is: selected first, then today, then current-month days that are in range and
     * not intercepted, and otherwise the other-month paint. The scheme branch only swaps the
     * normal month paint for the scheme text paint.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        //处理默认日期绘制和字体颜色的处理
        final float cTop = y + mTextBaseLine;
        final int cx = x + mItemWidth / 2;

        final boolean isInRange = isInRange(calendar);

        boolean isEnable = !onCalendarIntercept(calendar);

        if (isSelected) {
            //日期被选中
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cTop, mSelectTextPaint);
        } else if (hasScheme) {
            //存在标记
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cTop,
                    calendar.isCurrentDay() ? mCurDayTextPaint :   //如果是当天
                            calendar.isCurrentMonth() && isInRange && isEnable ?
                                    //如果是本月内
                                    mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cTop,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ?
                                    mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
