/*
 * Serializable snapshot of a user's balance figures. All money amounts are strings except
 * min_withdraw_money, which is an int. The only accessor that changes data is
 * getTotal_revenue_virtual_money, which writes "0.00" into the field when it is empty.
 */
package com.ixvera.hotmusic.wallet.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @Description 我的余额
 */
public class MyMoneyBean implements Serializable {

    private String user_money;
    private String total_revenue_money;
    private String total_consumption_money;
    /**
     * Being an int, this cannot hold a fractional minimum, and it reads 0 if it is never set.
     */
    private int min_withdraw_money;
    private String total_revenue_virtual_money;
    private String freeze_money;
    private String withdraw_handling_fee;
    /**
     * Kept as text, and nothing here parses it into a number.
     */
    private String freeze_money_deduction_ratio;

    public int getMin_withdraw_money() {
        return min_withdraw_money;
    }

    public void setMin_withdraw_money(int min_withdraw_money) {
        this.min_withdraw_money = min_withdraw_money;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getTotal_revenue_money() {
        return total_revenue_money;
    }

    public void setTotal_revenue_money(String total_revenue_money) {
        this.total_revenue_money = total_revenue_money;
    }

    public String getTotal_consumption_money() {
        return total_consumption_money;
    }

    public void setTotal_consumption_money(String total_consumption_money) {
        this.total_consumption_money = total_consumption_money;
    }

    public String getTotal_revenue_virtual_money() {
        // TextUtils.isEmpty treats both null and "" as empty. The default is written back into the
        // field, so this getter has a side effect, and any later read or serialization sees "0.00"
        // instead of null.
        if (TextUtils.isEmpty(total_revenue_virtual_money)) {
            this.total_revenue_virtual_money = "0.00";
        }

        return total_revenue_virtual_money;
    }

    public void setTotal_revenue_virtual_money(String total_revenue_virtual_money) {
        this.total_revenue_virtual_money = total_revenue_virtual_money;
    }

    public String getFreeze_money() {
        return freeze_money;
    }

    public void setFreeze_money(String freeze_money) {
        this.freeze_money = freeze_money;
    }

    public String getWithdraw_handling_fee() {
        return withdraw_handling_fee;
    }

    public void setWithdraw_handling_fee(String withdraw_handling_fee) {
        this.withdraw_handling_fee = withdraw_handling_fee;
    }

    public String getFreeze_money_deduction_ratio() {
        return freeze_money_deduction_ratio;
    }

    public void setFreeze_money_deduction_ratio(String freeze_money_deduction_ratio) {
        this.freeze_money_deduction_ratio = freeze_money_deduction_ratio;
    }
}
