/*
 * Callback returning either a typed result or an error code and message.
 */
package com.ixvera.hotmusic.settings.interfaces;

public interface CommonBack<T> {
    void getSucc(T data);
    void getError(int errorCode, String msg);
}
