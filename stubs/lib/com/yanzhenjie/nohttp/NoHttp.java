/* Stand-in for NoHttp (com.yanzhenjie.nohttp), not served: initialize() and the request queue; the
   HTTP work is done by okhttp. */
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.RequestQueue;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NoHttp {

    private static OkHttpClient sClient;

    public static void initialize(Context context) {
        sClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    /** The client every queue sends with (not a NoHttp member). */
    public static OkHttpClient getClient() {
        if (sClient == null) {
            throw new IllegalStateException("NoHttp.initialize(Context) was not called");
        }
        return sClient;
    }
}
