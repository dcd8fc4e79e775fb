/*
 * Order payment detail: order type, status, the payable amount as a string, and a list of goods
 * entries that each carry only a goods_info_type integer.
 */
package com.ixvera.hotmusic.wallet.bean;

import java.util.List;

public class PayDetBean {

    private int order_type;
    private int status;
    private String payable_money;
    /**
     * Null until it is set. The getter returns this same list reference, so changes a caller makes
     * to the list also change the bean.
     */
    private List<OrderGoodsList> order_goods_list;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public List<OrderGoodsList> getOrder_goods_list() {
        return order_goods_list;
    }

    public void setOrder_goods_list(List<OrderGoodsList> order_goods_list) {
        this.order_goods_list = order_goods_list;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing PayDetBean.
     */
    public class OrderGoodsList {

        private int goods_info_type;

        public int getGoods_info_type() {
            return goods_info_type;
        }

        public void setGoods_info_type(int goods_info_type) {
            this.goods_info_type = goods_info_type;
        }
    }
}
