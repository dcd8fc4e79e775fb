/*
 * Result callback that also carries a reload flag and an extra object.
 */
package com.ixvera.hotmusic.settings.interfaces;

public interface CommonBackLoading<T> {
    void getSucc(T data, boolean reload, Object obj);
    void getError(int code, String msg, boolean reload, Object obj);
}
