/*
 * Drives a TextView countdown with at most one CountDownTimer per instance. timers runs a fixed
 * 60-second countdown and disables the view until it ends. halfHourTimers runs for the static
 * millisInFuture and shows minutes and seconds. Starting either one cancels the running timer
 * first, and onDestroy stops the ticks.
 */
package com.ixvera.base.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时：timers() 为短信验证码的60秒，halfHourTimers() 按 millisInFuture 显示剩余的 分:秒
 */
public class TimerUtil {

    /**
     * halfHourTimers 的时长（毫秒），默认15分钟
     */
    public static long millisInFuture = 15 * 60 * 1000L;

    private final TextView textView;
    private final String prefix;
    private CountDownTimer timer;
    private OnTimeFinishCallback onTimeFinishCallback;

    public TimerUtil(TextView textView) {
        this(textView, "");
    }

    public TimerUtil(TextView textView, String prefix) {
        this.textView = textView;
        this.prefix = prefix == null ? "" : prefix;
    }

    public void setOnTimeFinishCallback(OnTimeFinishCallback callback) {
        this.onTimeFinishCallback = callback;
    }

    /**
     * 获取验证码倒计时
     */
    public void timers() {
        // Cancels any earlier countdown so that two timers never write to the same view.
        onDestroy();
        textView.setEnabled(false);
        timer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the first tick at about 59999 ms shows 60s rather than 59s.
                textView.setText(prefix + (millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Re-enables the view and resets its label before the optional callback runs.
                textView.setEnabled(true);
                textView.setText("重新获取");
                if (onTimeFinishCallback != null) {
                    onTimeFinishCallback.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * 订单支付倒计时
     */
    public void halfHourTimers() {
        onDestroy();
        // The duration is read from the static field when the timer is created, so changing it
        // later does not affect a countdown that is already running.
        timer = new CountDownTimer(millisInFuture, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Uses the same rounding up as the code timer, so 899500 ms gives 900 seconds and
                // shows as 15:00.
                long seconds = (millisUntilFinished + 999) / 1000;
                textView.setText(String.format("%s%02d:%02d", prefix, seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // The text is set to 00:00 explicitly, because the last tick can land while a
                // second is still left.
                textView.setText(prefix + "00:00");
                if (onTimeFinishCallback != null) {
                    onTimeFinishCallback.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * Does nothing when no timer exists, and both start methods call it first.
     */
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface OnTimeFinishCallback {
        void onFinish();
    }
}
