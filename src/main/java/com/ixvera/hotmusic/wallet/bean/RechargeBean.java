/*
 * Describes one preset recharge amount and whether it is selected; RechargeActivity keeps the flag
 * true on the tapped item only.
 */
package com.ixvera.hotmusic.wallet.bean;

/**
 * @Description 充值金额
 */
public class RechargeBean {

    /**
     * Kept as a string and posted unchanged as order_money when an order is created.
     */
    private String money;
    private boolean select;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
