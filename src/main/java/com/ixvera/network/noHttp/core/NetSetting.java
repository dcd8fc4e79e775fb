/*
 * Lazily created, synchronized singleton for process-wide network state. init hands the
 * application to NoHttp and must run before any request. The header map and the interceptor are
 * stored as given, for other code to read.
 */
package com.ixvera.network.noHttp.core;

import android.app.Application;

import com.yanzhenjie.nohttp.NoHttp;

import java.util.Map;

/**
 * Process-wide network settings: the headers every request starts from and the reply interceptor.
 */
public class NetSetting {

    private static NetSetting instance;

    private Map<String, Object> headers;
    private NetworkInterceptor networkInterceptor;

    public static synchronized NetSetting getInstance() {
        if (instance == null) {
            instance = new NetSetting();
        }
        return instance;
    }

    public void init(Application application) {
        NoHttp.initialize(application);
    }

    public void setHeaders(Map<String, Object> headers) {
        this.headers = headers;
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    /**
     * This replaces any earlier interceptor instead of adding to a list, so only the last one set
     * is kept.
     */
    public void addNetworkInterceptor(NetworkInterceptor interceptor) {
        this.networkInterceptor = interceptor;
    }

    public NetworkInterceptor getNetworkInterceptor() {
        return networkInterceptor;
    }
}
