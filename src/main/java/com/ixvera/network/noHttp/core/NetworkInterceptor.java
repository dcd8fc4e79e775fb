package com.ixvera.network.noHttp.core;

/**
 * Sees the text of every reply before it is parsed.
 */
public interface NetworkInterceptor {

    void interceptor(String responseJson);
}
