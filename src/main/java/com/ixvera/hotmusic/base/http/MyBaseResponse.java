/*
 * Holds a server response with a status code, message, time and typed payload, where code 1 counts
 * as success.
 */
package com.ixvera.hotmusic.base.http;

import java.io.Serializable;

public class MyBaseResponse<T> implements Serializable {

    public int code;
    public String msg;
    public String time;
    public T data;

    public boolean isSucc() {
        return code == 1;
    }

}
