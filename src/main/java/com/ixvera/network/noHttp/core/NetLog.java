/*
 * Writes debug log lines for outgoing requests and their replies, reading the URL, params and
 * header straight from a ProRequest.RequestBuilder; the reply line also carries the what value.
 */
package com.ixvera.network.noHttp.core;

import android.util.Log;

import com.ixvera.network.ProRequest;

public class NetLog {

    private static final String TAG = "NetLog";

    public static void logRequest(ProRequest.RequestBuilder builder) {
        Log.d(TAG, "request " + builder.mUrl + " params " + builder.params + " header " + builder.header);
    }

    public static void logResponse(ProRequest.RequestBuilder builder, String response, int what) {
        Log.d(TAG, "response " + builder.mUrl + " (" + what + ") " + response);
    }
}
