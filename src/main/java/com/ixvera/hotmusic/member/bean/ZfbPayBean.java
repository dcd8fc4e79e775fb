/*
 * Adds one string field, data, to the fields inherited from BaseResponse, so the response wrapper
 * and its data string live in one object.
 */
package com.ixvera.hotmusic.member.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * @Description 支付宝支付参数，data 为 orderInfo
 */
public class ZfbPayBean extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
