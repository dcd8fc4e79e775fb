package com.ixvera.network.noHttp.core;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A request's result. onSuccess gets the parsed reply whatever its code; onFail gets transport and
 * parse errors. Both run on the main thread.
 */
public interface ICallback<T> {

    void onSuccess(T t);

    void onFail(int code, String msg);

    @SuppressWarnings("unchecked")
    default void onResolveSuccess(Object result) {
        new Handler(Looper.getMainLooper()).post(() -> onSuccess((T) result));
    }

    default void onResolveFail(int code, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> onFail(code, msg));
    }

    /**
     * The type argument the implementing class gives ICallback, e.g. BaseBean<TreatyBean>.
     */
    default Type getGenericType() {
        return ((ParameterizedType) getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
    }
}
