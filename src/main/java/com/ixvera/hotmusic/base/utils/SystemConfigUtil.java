/*
 * Fetches app configuration and unread message counts from the backend through ProRequest, both
 * asynchronously. A lazily created singleton keeps the last successfully fetched config for
 * getConfig to return. Failed requests are ignored: the config stays as it was, and the message
 * callback is simply not called.
 */
package com.ixvera.hotmusic.base.utils;

import android.app.Activity;

import com.ixvera.hotmusic.base.app.BaseRequestApi;
import com.ixvera.hotmusic.base.bean.SystemConfigBean;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 系统配置工具类
 */
public class SystemConfigUtil {

    /**
     * Created on the first getInstance call and shared for the life of the process.
     */
    private static SystemConfigUtil mInstance;

    public static SystemConfigUtil getInstance() {
        if (mInstance == null) {
            synchronized (SystemConfigUtil.class) {
                if (mInstance == null) {
                    mInstance = new SystemConfigUtil();
                }
            }
        }
        return mInstance;
    }

    private SystemConfigUtil() {

    }

    /**
     * Replaced only when a response carries non-null data.
     */
    private SystemConfigBean configBean;

    /**
     * 获取系统配置信息
     */
    public void getSystemConfig(Activity act) {
        // postAsync returns before the response arrives, so getConfig reflects this call only
        // after onSuccess has run.
        ProRequest.get(act)
            .setUrl(BaseRequestApi.getUrl("/api/m7440/66cd382fce539"))
            .build()
            .postAsync(new ICallback<BaseBean<SystemConfigBean>>() {
                @Override
                public void onSuccess(BaseBean<SystemConfigBean> body) {
                    if (body != null && body.data != null) {
                        configBean = body.data;
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                }
            });
    }

    /**
     * 获取消息数量
     */
    public void getSystemMessageNum(Activity act, String applyId,
                                    final OnMessageNumCallBack callBack) {
        // When logged out no request is sent and the callback is never called.
        if (!AccountManger.getInstance().isLogin()) {
            return;
        }
        // applyId is sent as the msgtype parameter.
        ProRequest.get(act)
            .setUrl(BaseRequestApi.getUrl("/api/m7440/5ff58503a5ab7"))
            .addParam("msgtype", applyId)
            .build()
            .postAsync(new ICallback<MyBaseResponse<Integer>>() {
                @Override
                public void onSuccess(MyBaseResponse<Integer> body) {
                    // A null callback or missing data skips delivery. Otherwise the Integer is
                    // unboxed to int.
                    if (callBack != null && body.data != null) {
                        callBack.messageNum(body.data);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                }
            });
    }

    /**
     * Null until a fetch succeeds.
     */
    public SystemConfigBean getConfig() {
        return configBean;
    }

    public interface OnMessageNumCallBack {
        void messageNum(int num);
    }
}
