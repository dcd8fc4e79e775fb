/*
 * Money record entry. WithdrawalDetailAdapter maps its check_status value of 1, 2 or 3 to a
 * coloured label and shows change_money and create_time as they are.
 */
package com.ixvera.hotmusic.wallet.bean;

/**
 * @Description 余额明细
 */
public class MoneyListBean {

    /**
     * check_status : 状态：1:审核中，2:已审核，3:拒绝
     */

    private int check_status;
    /**
     * Kept as a string, so the amount reaches the view exactly as delivered, with no number
     * formatting.
     */
    private String change_money;
    private String create_time;
    private int id;
    /**
     * Separate from check_status, and nothing in this class links the two.
     */
    private int cash_status;
    private String reason;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public int getCash_status() {
        return cash_status;
    }

    public void setCash_status(int cash_status) {
        this.cash_status = cash_status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
