package com.ixvera.network.noHttp;

/**
 * The outcome of one queued request, on the main thread. onFinish follows either of the others.
 */
public interface HttpCallBack<T> {

    void onSucceed(int what, T response);

    void onFailed(int what, Exception e, String response);

    void onFinish();
}
