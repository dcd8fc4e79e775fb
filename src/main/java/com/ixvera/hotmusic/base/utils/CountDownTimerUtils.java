/*
 * Runs a per-second countdown in a TextView using Android's CountDownTimer and formats second
 * counts as hours, minutes and seconds. The view is held through a WeakReference. The timer ends
 * early once the view is gone or the count reaches zero, and it then writes a final text. Only the
 * most recently started timer is kept in the static field, so cancelTimer stops that one alone.
 */
package com.ixvera.hotmusic.base.utils;

import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountDownTimerUtils {

    /**
     * Each getTimeStr call that starts a timer overwrites this field, and earlier timers keep
     * running beyond cancelTimer's reach.
     */
    private static CountDownTimer timer;


    public static CountDownTimer getTimeStr(int total, WeakReference<View> v, String s) {
        return getTimeStr(total, "", v, s);
    }

    public static CountDownTimer getTimeStr(int total, String str, WeakReference<View> v, String s) {
        return getTimeStr(total, str, "", false, v, s);
    }

    public static CountDownTimer getTimeStr(int total, final String str, final String right, final boolean haveTime, final WeakReference<View> view, final String s) {
        // With total 10 the timer runs 11500 ms. The first tick sees about 11500, which becomes 11
        // - 1 = 10, so the full total is displayed first.
        timer = new CountDownTimer(total * 1000 + 1500, 1000) {

            @Override
            public void onTick(long time) {
                time = time / 1000 - 1;
                // onFinish is called directly so the final text shows on the same tick, and cancel
                // stops further ticks.
                if (view == null || view.get() == null || time == 0) {
                    onFinish();
                    cancel();
                } else {
                    // With haveTime the text uses hour and minute suffixes and a null seconds
                    // suffix, which drops the seconds. Otherwise it reads hh:mm:ss.
                    if (view.get() instanceof TextView) {
                        ((TextView) view.get()).setText(Html.fromHtml(str + getTimeStr(time, haveTime ? "小时" : ":", haveTime ? "分钟" : ":", haveTime ? null : "") + right));
                    }
                }

            }

            @Override
            public void onFinish() {
                if (view != null && view.get() != null) {
                    if (view.get() instanceof TextView) {
                        ((TextView) view.get()).setText(s);
                    }
                    // Clearing the reference makes a later onFinish, such as the one from
                    // cancelTimer, do nothing.
                    view.clear();
                }
            }
        };
        timer.start();
        return timer;
    }


    public static void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            // cancel alone never triggers onFinish, so it is called explicitly to show the final
            // text.
            timer.onFinish();
        }
    }


    public static String getTimeStr(long time) {
        return getTimeStr(time, ":", ":", "");
    }

    public static String getTimeStr(long time, String hourStr, String minStr, String secStr) {
        long temp = time * 1000;
        long hour = 0;
        long minute = 0;
        long second;

        // For 3725 s: hour = 1, leaving 125000 ms; minute = 2, leaving 5000 ms; second = 5, giving
        // 01:02:05.
        hour = temp / (3600 * 1000);
        long tempHour = temp - (3600 * 1000 * hour);
        minute = tempHour / (60 * 1000);
        long tempMin = tempHour - (60 * 1000 * minute);
        second = tempMin / 1000;

        if (second >= 60) {
            second = second % 60;
            minute = minute + second / 60;
        }
        if (minute >= 60) {
            minute = minute % 60;
            hour = hour + minute / 60;
        }
        String hourStr12;
        String minStr12;
        String secStr12;

        // Hours are not wrapped at 24, so 100 hours prints as 100.
        if (hour < 10) {
            hourStr12 = "0" + hour;
        } else {
            hourStr12 = "" + hour;
        }

        if (minute < 10) {
            minStr12 = "0" + minute;
        } else {
            minStr12 = "" + minute;
        }

        if (second < 10) {
            secStr12 = "0" + second;
        } else {
            secStr12 = "" + second;
        }

        // a null seconds suffix leaves the seconds out
        if (secStr == null) {
            return hourStr12 + hourStr + minStr12 + minStr;
        }

        return hourStr12 + hourStr + minStr12 + minStr + secStr12 + secStr;
    }
}
