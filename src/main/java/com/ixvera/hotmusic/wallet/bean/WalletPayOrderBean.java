/*
 * Order created inside the wallet module, holding a serial number and payable amount as strings
 * plus an integer pay status and timeout.
 */
package com.ixvera.hotmusic.wallet.bean;

/**
 * @Description 钱包模块的订单
 */
public class WalletPayOrderBean {

    private String order_sn;
    private String payable_money;
    private int pay_status;
    /**
     * A bare int with no unit recorded here, so check whoever sets it before treating it as a
     * duration in a specific unit.
     */
    private int timeout;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
