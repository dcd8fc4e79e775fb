/* Backend stand-in: a failed call; the reply carries this code and msg (and data, if given). */
package com.ixvera.backend;

public class ApiError extends RuntimeException {

    public final int code;
    public final Object data;

    public ApiError(int code, String msg) {
        this(code, msg, null);
    }

    public ApiError(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }
}
