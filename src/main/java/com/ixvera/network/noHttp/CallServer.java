/*
 * Wraps one NoHttp request queue in a lazily created, synchronized singleton and adapts NoHttp's
 * response listener to HttpCallBack. add tags each request with a cancel sign before queuing it,
 * so cancelBySign can later drop the pending requests that carry that sign. The caller's what
 * value is passed through to the success and failure callbacks.
 */
package com.ixvera.network.noHttp;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * The one request queue. Each request is signed with the object it is added for, so
 * cancelBySign(sign) drops every unfinished request of that sign.
 */
public class CallServer {

    private static CallServer callServer;

    private final RequestQueue requestQueue;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    public static synchronized CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    public void add(Object sign, Request<String> request, HttpCallBack<String> callBack, int what) {
        request.setCancelSign(sign);
        // onStart is ignored. Success passes the response body, failure passes the exception
        // together with whatever body came back, and onFinish is forwarded without the what value.
        requestQueue.add(what, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                callBack.onSucceed(what, response.get());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callBack.onFailed(what, response.getException(), response.get());
            }

            @Override
            public void onFinish(int what) {
                callBack.onFinish();
            }
        });
    }

    public void cancelBySign(Object sign) {
        requestQueue.cancelBySign(sign);
    }
}
