/*
 * A dialog that picks a date range on a CalendarView and reports it as two zero-padded
 * year-month-day strings. The header text shows the current year and month. It is kept in step by
 * the calendar's month and year change callbacks, and moved by four arrow buttons: two step the
 * month and two step the year through the year-selection grid. The first pick of a range records
 * the start date; the second records the end date, passes both to the registered listener and
 * closes the dialog. onCreate wires the listeners in initCalendar before reading the calendar's
 * current year and month, so the header starts correct and stays updated afterwards.
 */
package com.ixvera.hotmusic.wallet.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hotmusic.wallet.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

public class CalendarScreenDialog extends AlertDialog {
    CalendarView mCalendarView;
    TextView tvTime;
    Context mContext;
    public CalendarScreenDialog(Context context) {
        super(context, R.style.dialog_custom);
        mContext = context;
    }

    public interface setOnCalendarListener{
        void OnCalendarListener(String leftText,String rightText);
    }

    /**
     * Optional; when it is null, finishing a range only dismisses the dialog.
     */
    private setOnCalendarListener listener;
    public void setOnCalendarListener(setOnCalendarListener listener) {
        this.listener = listener;
    }
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * The year and month shown in the header. They are written by the change callbacks, and the
     * year is also stepped by the year arrows, so both sources share these fields.
     */
    private int mYear;
    private int mMonth;
    /**
     * Start and end of the range as year-month-day strings; the start is kept until a later pick
     * completes the range.
     */
    private String mLeftDate,mRightDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_screen);
        mCalendarView = findViewById(R.id.calendarView);
        tvTime = findViewById(R.id.tv_time);
        ImageView iv_later_year, iv_last_month, iv_later_month, iv_last_year;
        iv_later_year = findViewById(R.id.iv_later_year);
        iv_last_month = findViewById(R.id.iv_last_month);
        iv_later_month = findViewById(R.id.iv_later_month);
        iv_last_year = findViewById(R.id.iv_last_year);
        // Must run before the current year and month are read, so that later scrolls already reach
        // the header through the callbacks.
        initCalendar();
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        tvTime.setText(mYear + "年" + mMonth + "月");
        // The first tap only opens the year grid at mYear. While the grid is showing, each further
        // tap adds one to mYear and scrolls to that year; the previous-year arrow below mirrors
        // this by subtracting one.
        iv_later_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCalendarView.isYearSelectLayoutVisible()) {
                    mYear += 1;
                    mCalendarView.scrollToYear(mYear);
                } else {
                    mCalendarView.showYearSelectLayout(mYear);
                }

            }
        });
        iv_last_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToPre();
            }
        });
        iv_later_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToNext();
            }
        });
        iv_last_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCalendarView.isYearSelectLayoutVisible()) {
                    mYear -= 1;
                    mCalendarView.scrollToYear(mYear);
                } else {
                    mCalendarView.showYearSelectLayout(mYear);
                }
            }
        });
        // A transparent background lets only the custom layout draw. Clearing the alt-focusable
        // flag allows the window to interact with the soft keyboard, which an AlertDialog
        // otherwise blocks when it has no text input.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //点外部取消
        setCanceledOnTouchOutside(true);
        //点返回取消
        setCancelable(true);
        //监听返回键
        setOnKeyListener(new OnKeyListener() {
            // Returning true consumes the back key after dismissing, so it is not handled a second
            // time.
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });


    }
    private void initCalendar() {
        mCalendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {
                //如果起始日期超过了可选中的日期的最大范围 回调
            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
                ToastUtils.show(mContext, calendar.toString() + (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"));
            }

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                // Month and day are padded to two digits: month 3 becomes "03", while day 15 stays
                // "15".
                String month = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : "" + calendar.getMonth();
                String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : "" + calendar.getDay();
                // The calendar reports the first pick of a range with isEnd false and the second
                // pick with isEnd true.
                if (!isEnd) {

                    mLeftDate = calendar.getYear() + "-" + month + "-" + day;

                } else {
                    mRightDate = calendar.getYear() + "-" + month + "-" + day;
                    // The listener receives both strings, and the dialog closes after any end
                    // pick, whether or not a listener is set.
                    if (listener!=null) {
                        listener.OnCalendarListener(mLeftDate, mRightDate);
                    }
                    dismiss();

                }
            }
        });

        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                // A year change leaves mMonth unchanged, so the header keeps the last month shown.
                mYear = year;
                tvTime.setText(mYear + "年" + mMonth + "月");
            }
        });

        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                mYear = year;
                mMonth = month;
                tvTime.setText(mYear + "年" + mMonth + "月");
            }
        });

        mCalendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Returning false for every date means no date is intercepted from selection.
                return false;
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
                ToastUtils.show(mContext, calendar.toString() + (isClick ? "拦截不可点击" : "拦截设定为无效日期"));
            }
        });


        // Logs the minimum and maximum selectable range sizes currently configured on the
        // calendar.
        Log.e("getSelectRangeMin:", String.format("min range = %s",  mCalendarView.getMinSelectRange()));
        Log.e("getSelectRangeMax:", String.format("min range = %s",  mCalendarView.getMaxSelectRange()));
    }




    public void show() {
        super.show();
    }


    /**
     * Dismisses the dialog; the View parameter is not used.
     */
    public void close(View view) {

        dismiss();

    }
}
