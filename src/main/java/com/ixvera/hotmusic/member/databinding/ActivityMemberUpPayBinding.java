/*
 * Collects the views of activity_member_up_pay into final fields: three RadioButtons, their
 * RadioGroup and three TextViews. inflate creates the layout and hands its root to bind. bind
 * resolves each ID in declaration order and then either constructs the binding or throws with the
 * name of the first missing ID.
 */
package com.ixvera.hotmusic.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.hotmusic.member.R;

public final class ActivityMemberUpPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton rbAli;

    @NonNull
    public final RadioButton rbBalance;

    @NonNull
    public final RadioButton rbWxChat;

    @NonNull
    public final RadioGroup rgPay;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvRechargeSubmit;

    @NonNull
    public final TextView tvTime;

    private ActivityMemberUpPayBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbAli,
            @NonNull RadioButton rbBalance, @NonNull RadioButton rbWxChat,
            @NonNull RadioGroup rgPay, @NonNull TextView tvMoney,
            @NonNull TextView tvRechargeSubmit, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.rbAli = rbAli;
        this.rbBalance = rbBalance;
        this.rbWxChat = rbWxChat;
        this.rgPay = rgPay;
        this.tvMoney = tvMoney;
        this.tvRechargeSubmit = tvRechargeSubmit;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberUpPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the layout is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberUpPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout itself; addView below attaches it on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_member_up_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberUpPayBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block means a lookup returned null; id still holds that ID for the
        // message below.
        missingId: {
            // Lookups start with rb_ali, so if both rb_ali and tv_time are missing, only rb_ali
            // appears in the error.
            id = R.id.rb_ali;
            RadioButton rbAli = ViewBindings.findChildViewById(rootView, id);
            if (rbAli == null) {
                break missingId;
            }

            id = R.id.rb_balance;
            RadioButton rbBalance = ViewBindings.findChildViewById(rootView, id);
            if (rbBalance == null) {
                break missingId;
            }

            id = R.id.rb_wx_chat;
            RadioButton rbWxChat = ViewBindings.findChildViewById(rootView, id);
            if (rbWxChat == null) {
                break missingId;
            }

            // Each radio button and the group are found from rootView on their own, so nothing
            // here checks that the buttons sit inside rg_pay.
            id = R.id.rg_pay;
            RadioGroup rgPay = ViewBindings.findChildViewById(rootView, id);
            if (rgPay == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_recharge_submit;
            TextView tvRechargeSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeSubmit == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed; the root must be a LinearLayout or the
            // cast throws.
            return new ActivityMemberUpPayBinding((LinearLayout) rootView, rbAli, rbBalance,
                    rbWxChat, rgPay, tvMoney, tvRechargeSubmit, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The ID is turned into its resource name for the message, so a layout lacking a required
        // view fails with a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
