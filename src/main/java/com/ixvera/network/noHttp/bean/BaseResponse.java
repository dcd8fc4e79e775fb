package com.ixvera.network.noHttp.bean;

import java.io.Serializable;

/**
 * The reply envelope without data; subclasses add their own data field.
 */
public class BaseResponse implements Serializable {

    public int code;
    public String msg;

    /**
     * Only code 1 counts as success.
     */
    public boolean isSucc() {
        return code == 1;
    }
}
