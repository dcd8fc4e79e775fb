/*
 * Holds one balance-change row: a remark, a creation time and the changed amount.
 */
package com.ixvera.hotmusic.wallet.bean;

/**
 * @Description 余额明细
 */
public class MoneyDetailBean {

    private String remark;
    /**
     * The time and the amount are stored as strings, so any formatting or arithmetic is left to
     * whoever displays them.
     */
    private String create_time;
    private String change_money;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getChange_money() {
        return change_money;
    }

    public void setChange_money(String change_money) {
        this.change_money = change_money;
    }
}
