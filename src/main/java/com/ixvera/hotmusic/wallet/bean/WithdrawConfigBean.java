/*
 * Withdrawal settings with both the minimum amount and the commission kept as strings. Callers
 * must parse them before comparing or calculating, unlike the int min_withdraw_money in
 * MyMoneyBean.
 */
package com.ixvera.hotmusic.wallet.bean;

public class WithdrawConfigBean {

    /**
     * min_withdrawal_money : 最小提现金额
     * withdrawal_commission : 提现手续费
     */

    private String min_withdrawal_money;
    private String withdrawal_commission;

    public String getMin_withdrawal_money() {
        return min_withdrawal_money;
    }

    public void setMin_withdrawal_money(String min_withdrawal_money) {
        this.min_withdrawal_money = min_withdrawal_money;
    }

    public String getWithdrawal_commission() {
        return withdrawal_commission;
    }

    public void setWithdrawal_commission(String withdrawal_commission) {
        this.withdrawal_commission = withdrawal_commission;
    }
}
