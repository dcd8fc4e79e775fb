/*
 * A centred popup that warns about closing an unpaid order and counts down to its payment
 * deadline. The layout is supplied by getImplLayoutId, and onCreate binds it, wires the cancel and
 * confirm buttons, and starts a one-second CountDownTimer. Each tick rewrites the message with the
 * remaining time, and onFinish replaces it with a timeout notice. onDismiss cancels the timer, so
 * the text stops updating once the popup closes.
 */
package com.ixvera.hotmusic.wallet.dialog;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.ixvera.hotmusic.wallet.R;
import com.ixvera.hotmusic.wallet.databinding.DialogClosePayTipsBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class ClosePayTipsDialog extends CenterPopupView {

    private DialogClosePayTipsBinding binding;
    /**
     * Deadline in seconds since the epoch; it is multiplied by 1000 and compared with the current
     * time in milliseconds.
     */
    private long outTime;
    private Listener listener;
    private CountDownTimer countDownTimer;

    public ClosePayTipsDialog(@NonNull Context context, long outTime, Listener listener) {
        super(context);
        this.listener = listener;
        this.outTime = outTime;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_close_pay_tips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogClosePayTipsBinding.bind(getPopupImplView());

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // The confirm callback runs before the dismiss, so the listener sees the popup still open.
        binding.tvConfirm.setOnClickListener(v -> {
            if(listener != null){
                listener.onConfirm();
            }
            dismiss();
        });

        // The run length is the time left until the deadline. If the deadline has already passed,
        // the value is zero or negative, and CountDownTimer goes straight to onFinish, showing the
        // timeout text.
        countDownTimer = new CountDownTimer(outTime * 1000 - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The binding is checked on every tick, and the timer stops itself if the binding
                // is missing.
                if(binding == null || binding.content == null){
                    cancel();
                    return;
                }

                // The remaining time is split into whole hours, minutes and seconds; for example,
                // 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as "01小时02分05秒".
                long hour = millisUntilFinished / (60 * 60 * 1000);
                long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / (60 * 1000);
                long second = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;

                if (second >= 60) {
                    second = second % 60;
                    minute = minute + second / 60;
                }
                if (minute >= 60) {
                    minute = minute % 60;
                    hour = hour + minute / 60;
                }

                String afH = "";
                String afM = "";
                String afS = "";

                if (hour < 10) {
                    afH = "0" + String.valueOf(hour);
                } else {
                    afH = String.valueOf(hour);
                }
                if (minute < 10) {
                    afM = "0" + String.valueOf(minute);
                } else {
                    afM = String.valueOf(minute);
                }
                if (second < 10) {
                    afS = "0" + String.valueOf(second);
                } else {
                    afS = String.valueOf(second);
                }

                String time = "";
                // The hour part is dropped when it is zero, so 125,000 ms is shown only as
                // "02分05秒".
                if (hour > 0) {
                    time = afH+"小时"+afM+"分"+afS+"秒";
                } else {
                    time = afM+"分"+afS+"秒";
                }

                binding.content.setText("您的订单在"+time+"内未支付将被取消请尽快完成支付");
            }

            @Override
            public void onFinish() {
                if(binding == null || binding.content == null){
                    return;
                }
                binding.content.setText("订单已超时");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    public interface Listener{
        void onConfirm();
    }
}
