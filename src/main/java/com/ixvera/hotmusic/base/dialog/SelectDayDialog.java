/*
 * A centered XPopup holding a month calendar. Tapping a day passes its time in milliseconds to the
 * listener and closes the popup. The header label shows the year and month. onCreate sets it once
 * from the calendar's current month, and the month-change callback refreshes it when the arrows or
 * a swipe change the month.
 */
package com.ixvera.hotmusic.base.dialog;

import android.content.Context;
import android.view.View;

import com.ixvera.hotmusic.base.R;
import com.ixvera.hotmusic.base.databinding.DialogSelectDayBinding;
import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.core.CenterPopupView;

public class SelectDayDialog extends CenterPopupView {


    private DialogSelectDayBinding binding;
    private SelectDayListener listener;

    public SelectDayDialog(Context context, SelectDayListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_day;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogSelectDayBinding.bind(getPopupImplView());
        binding.cvCalendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user taps are handled. Selections the calendar makes by itself (isClick
                // false) are ignored, so they do not close the popup.
                if (!isClick) {
                    return;
                }
                String date = TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd");
                if (listener != null) {
                    // The listener receives the day's raw millisecond value. A null listener is
                    // skipped, but the popup still dismisses.
                    listener.selectDay(calendar.getTimeInMillis());
                }
                dismiss();
            }
        });
        binding.cvCalendar.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Year and month are joined with the 年 and 月 characters, using the month number
                // exactly as the callback supplies it.
                binding.tvYear.setText(year + "年" + month + "月");
            }
        });
        binding.ivLast.setOnClickListener(this::onClick);
        binding.ivNext.setOnClickListener(this::onClick);
        binding.tvYear.setText(binding.cvCalendar.getCurYear() + "年" + binding.cvCalendar.getCurMonth() + "月");
    }

    /**
     * Passing true animates the scroll. The header is then updated through onMonthChange, not
     * here.
     */
    private void onClick(View view) {
        if (view.getId() == R.id.iv_last) {
            binding.cvCalendar.scrollToPre(true);
        } else if (view.getId() == R.id.iv_next) {
            binding.cvCalendar.scrollToNext(true);
        }
    }

    public interface SelectDayListener {
        void selectDay(long time);
    }
}
