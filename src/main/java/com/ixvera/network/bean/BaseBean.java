package com.ixvera.network.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.io.Serializable;

/**
 * The reply envelope {code, msg, data}.
 */
public class BaseBean<T> implements Serializable {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Only code 1 counts as success.
     */
    public boolean isSucc() {
        return code == 1;
    }

    /**
     * With showMsg, a failure also shows its msg as a toast.
     */
    public boolean isSucc(boolean showMsg) {
        if (showMsg && !isSucc() && !TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
        return isSucc();
    }
}
