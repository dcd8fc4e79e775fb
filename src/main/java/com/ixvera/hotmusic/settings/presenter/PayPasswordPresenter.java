/*
 * Posts pay-password operations to the server: checking a password, setting one, and changing one.
 * Each method builds a request from the held Activity, sends it asynchronously, and forwards the
 * CheckPayPassBean reply unchanged to the given CommonBack. Every callback is skipped when that
 * CommonBack is null, so a caller passing null gets no result. The set and update calls share one
 * endpoint and differ only in the parameters sent.
 */
package com.ixvera.hotmusic.settings.presenter;

import android.app.Activity;

import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.settings.bean.CheckPayPassBean;
import com.ixvera.hotmusic.settings.interfaces.CommonBack;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class PayPasswordPresenter {
    private Activity context;

    public PayPasswordPresenter(Activity context) {
        this.context = context;
    }

    /**
     * 请求服务器校验支付密码
     *
     * @param password
     * @param mView
     */
    public void checkPayPassword(String password, final CommonBack<CheckPayPassBean> mView) {
        // The server decides validity, and getSucc receives the bean whatever it contains, so the
        // caller reads the outcome from the bean.
        ProRequest.get(context)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/5f69dfd20a8c5"))
                .addParam("pay_password", password)
                .build()
                .postAsync(new ICallback<CheckPayPassBean>() {
                    @Override
                    public void onSuccess(CheckPayPassBean checkPayPassBean) {
                        if (mView != null) {
                            mView.getSucc(checkPayPassBean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null) {
                            mView.getError(code, msg);
                        }
                    }
                });
    }

    /**
     * 请求服务器设置支付密码
     *
     * @param password
     * @param mCommonBack
     */
    public void setPayPassword(String password, final CommonBack<CheckPayPassBean> mCommonBack) {
        // Sends only set_pay_password; updatePayPassword posts to this same URL with a different
        // parameter set.
        ProRequest.get(context)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/5f69e0271835d"))
                .addParam("set_pay_password", password)
                .build()
                .postAsync(new ICallback<CheckPayPassBean>() {
                    @Override
                    public void onSuccess(CheckPayPassBean data) {
                        if (mCommonBack != null) {
                            mCommonBack.getSucc(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mCommonBack != null) {
                            mCommonBack.getError(code, msg);
                        }
                    }
                });
    }

    /**
     * @param oldPassword 原始支付密码
     * @param newPassword 新的支付密码
     * @param type        校验方式
     * @param code        根据type传值
     */
    public void updatePayPassword(String oldPassword, String newPassword, String type, String code, final CommonBack<CheckPayPassBean> mCommonBack) {
        // type and code are passed through as given; nothing here checks them or the two passwords
        // before sending.
        ProRequest.get(context)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/5f69e0271835d"))
                .addParam("new_pay_password", newPassword)
                .addParam("pay_password", oldPassword)
                .addParam("type", type)
                .addParam("code", code)
                .build().postAsync(new ICallback<CheckPayPassBean>() {
            @Override
            public void onSuccess(CheckPayPassBean data) {
                if (mCommonBack != null) {
                    mCommonBack.getSucc(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Failures reach getError with the code and msg supplied by ICallback.
                if (mCommonBack != null) {
                    mCommonBack.getError(code, msg);
                }
            }
        });
    }
}
