/* Stand-in for NoHttp (com.yanzhenjie.nohttp), not served: sends each request with okhttp and calls
   its listener on the main thread. As with NoHttp, any HTTP reply is a success (whatever its status)
   and only a transport or parse error is a failure. A request cancelled by its sign gets no more
   callbacks. */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.NoHttp;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ResponseBody;

/**
 * Sends through NoHttp.getClient, so NoHttp.initialize must run first; if it has not, the
 * IllegalStateException reaches onFailed. Each unfinished request is keyed by identity to its
 * call, so cancelBySign can stop both.
 */
public class RequestQueue {

    private final Map<Request<?>, Call> unfinished = new IdentityHashMap<>();

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        mainThread(() -> listener.onStart(what));
        Call call;
        try {
            call = NoHttp.getClient().newCall(request.toOkHttpRequest());
        } catch (RuntimeException e) {
            deliver(what, request, listener, new Response<>(0, null, e));
            return;
        }
        synchronized (unfinished) {
            unfinished.put(request, call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(what, request, listener, new Response<>(0, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try (ResponseBody body = response.body()) {
                    result = new Response<>(response.code(),
                            request.parseResponse(response.header("Content-Type"), body.bytes()), null);
                } catch (Exception e) {
                    result = new Response<>(response.code(), null, e);
                }
                deliver(what, request, listener, result);
            }
        });
    }

    public void cancelBySign(Object sign) {
        synchronized (unfinished) {
            for (Map.Entry<Request<?>, Call> entry : unfinished.entrySet()) {
                if (sign == entry.getKey().getCancelSign()) {
                    entry.getKey().cancel();
                    entry.getValue().cancel();
                }
            }
        }
    }

    private <T> void deliver(int what, Request<T> request, OnResponseListener<T> listener, Response<T> response) {
        mainThread(() -> {
            synchronized (unfinished) {
                unfinished.remove(request);
            }
            if (request.isCanceled()) {
                return;
            }
            if (response.getException() == null) {
                listener.onSucceed(what, response);
            } else {
                listener.onFailed(what, response);
            }
            listener.onFinish(what);
        });
    }

    private static void mainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
