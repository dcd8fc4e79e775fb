/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: a date/time picker of up to six wheels (year, month, day, hour, minute, second) kept within the range date; returnData gives the listener the picked moment. */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] mWheels = new WheelView[6];
    /** The number each wheel's first row stands for. */
    private final int[] mFirst = new int[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    /** A new pick in any wheel refills the wheels after it. */
    private final WheelView.OnItemSelectedListener mFollow = index -> fill(values());

    public TimePickerView(PickerOptions options) {
        super(options);
        View content;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(options.layoutRes, null);
            if (options.customListener != null) {
                options.customListener.customLayout(content);
            }
            for (int i = 0; i < 6; i++) {
                mWheels[i] = content.findViewById(id(WHEEL_IDS[i]));
                if (mWheels[i] == null) {
                    throw new IllegalStateException("the picker layout has no WheelView @id/" + WHEEL_IDS[i]);
                }
            }
        } else {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            root.addView(topBar());
            LinearLayout wheels = new LinearLayout(context);
            for (int i = 0; i < 6; i++) {
                mWheels[i] = new WheelView(context);
                wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(wheels);
            content = root;
        }
        mStart = options.startDate != null ? options.startDate : at(1900, 0, 1);
        mEnd = options.endDate != null ? options.endDate : at(2100, 11, 31);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            WheelView wheel = mWheels[i];
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setLabel(options.labels[i]);
            style(wheel);
        }
        fill(new int[]{date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)});
        setContentView(content);
    }

    private static Calendar at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private int[] values() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = mFirst[i] + mWheels[i].getCurrentItem();
        }
        return v;
    }

    /** Gives each wheel the rows the range allows for the wheels before it, and selects v there (clamped). */
    private void fill(int[] v) {
        int minYear = mStart.get(Calendar.YEAR);
        int maxYear = mEnd.get(Calendar.YEAR);
        int year = column(0, minYear, maxYear, v[0]);
        boolean firstYear = year == minYear;
        boolean lastYear = year == maxYear;
        int minMonth = firstYear ? mStart.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = lastYear ? mEnd.get(Calendar.MONTH) + 1 : 12;
        int month = column(1, minMonth, maxMonth, v[1]);
        int minDay = firstYear && month == minMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = lastYear && month == maxMonth ? mEnd.get(Calendar.DAY_OF_MONTH)
                : at(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        column(2, minDay, maxDay, v[2]);
        column(3, 0, 23, v[3]);
        column(4, 0, 59, v[4]);
        column(5, 0, 59, v[5]);
    }

    private int column(int index, int from, int to, int value) {
        List<String> rows = new ArrayList<>();
        for (int n = from; n <= to; n++) {
            rows.add(String.valueOf(n));
        }
        mFirst[index] = from;
        value = Math.max(from, Math.min(to, value));
        WheelView wheel = mWheels[index];
        wheel.setOnItemSelectedListener(null);
        wheel.setItems(rows);
        wheel.setCurrentItem(value - from);
        wheel.setOnItemSelectedListener(mFollow);
        return value;
    }

    @Override
    public void returnData() {
        int[] v = values();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1] - 1, v[2], v[3], v[4], v[5]);
        if (mPickerOptions.timeSelectListener != null) {
            // The View argument is always null in this stub, while the library passes the view
            // whose click confirmed the pick.
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }
}
