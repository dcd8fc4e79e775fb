package com.ixvera.hotmusic.base.interfaces;

/**
 * des    common back interface
 */
public interface CommonBack<T> {

    /**
     * Success passes the payload; failure passes the server code and message.
     */
    void getSucc(T data);
    void getError(int code, String msg);
}
