package com.ixvera.network.noHttp.bean;

/**
 * The reply envelope with data kept as JSON text, for the caller to parse.
 */
public class BaseResponseBean extends BaseResponse {

    public String data;

    public String getData() {
        return data;
    }
}
