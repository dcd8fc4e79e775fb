/* Stand-in for NoHttp (com.yanzhenjie.nohttp), not served: the request methods the app uses. */
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET,
    POST
}
