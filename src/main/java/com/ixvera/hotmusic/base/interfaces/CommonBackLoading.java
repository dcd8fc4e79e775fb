/*
 * Result and error callback that also passes a loading flag and a visibility value.
 */
package com.ixvera.hotmusic.base.interfaces;

public interface CommonBackLoading<T> {
    void getSucc(T data,boolean isLoading,Object visibility);
    void getError(int code, String msg,boolean isLoading,Object visibility);
}
