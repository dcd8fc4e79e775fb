/*
 * Validates password form input locally and submits password changes to the server, either as a
 * new-plus-confirm change or as a reset by phone and verification code. Each method stops at the
 * first failed check with a toast and sends nothing, so only input that passes every check is
 * posted. Results are reported through a CommonBack. The Activity held from construction is used
 * for both toasts and requests.
 */
package com.ixvera.hotmusic.settings.presenter;

import android.app.Activity;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.settings.interfaces.CommonBack;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class ModifyPasswordPresenter {

    private Activity mActivity;

    public ModifyPasswordPresenter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Both fields must be non-empty and equal; for example, "abc123" and "abc124" stop at the
     * mismatch toast.
     */
    public void submitPassword(String mPass, String mSurePass, CommonBack<BaseResponse> mView) {
        if (StringUtils.isEmpty(mPass)) {
            ToastUtils.show(mActivity, "请输入新密码");
            return;
        }
        if (StringUtils.isEmpty(mSurePass)) {
            ToastUtils.show(mActivity, "请输入确认密码");
            return;
        }
        if (!mPass.equals(mSurePass)) {
            ToastUtils.show(mActivity, "两次密码输入不一致");
            return;
        }

        // Both values are equal at this point, so password_code and password carry the same
        // string.
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/5da9ab4c4c7af"))
                .addParam("password_code", mPass)
                .addParam("password", mSurePass)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(final BaseResponse response) {
                // With a null mView no toast is shown either, because all result handling sits
                // inside this check.
                if (mView != null) {
                    mView.getSucc(response);
                    // Code 1 counts as success; any other code shows the server's msg, and getSucc
                    // has already received the response in both cases.
                    if (response.code == 1) {
                        AccountManger.getInstance().setUserInfo(AccountManger.getInstance().getUserInfo());
                        ToastUtils.show(mActivity, "修改成功");
                    } else {
                        ToastUtils.show(mActivity, response.msg);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Transport failures go to getError without any toast.
                if (mView != null) {
                    mView.getError(code, msg);
                }
            }
        });
    }

    /**
     * 忘记密码
     */
    public void submitForgetPassword(String phone, String verifyCode, String pwd, String sureShowPwd,
                                     final CommonBack<BaseResponse> mView) {
        // Checks run in this order: phone, code, password, confirm, length, letter/digit rule for
        // each password, then equality. The first failure shows its toast and ends the call.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mActivity, "请输入手机号");
            return;
        }

        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.show(mActivity, "请输入验证码");
            return;
        }

        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.show(mActivity, "请输入密码");
            return;
        }

        if (StringUtils.isEmpty(sureShowPwd)) {
            ToastUtils.show(mActivity, "请输入密码");
            return;
        }
        // A password under 6 characters is rejected; for example, "ab12c" (5 characters) shows the
        // format hint and no request is made.
        if (pwd.length() < 6) {
            ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
            return;
        }
        if (!InputCheckUtil.isLetterDigit(pwd)) {
            ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
            return;
        }
        // The confirm value is checked on its own, so a badly formed confirm gets the format hint
        // before any mismatch message.
        if (!InputCheckUtil.isLetterDigit(sureShowPwd)) {
            ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
            return;
        }

        if (!pwd.equals(sureShowPwd)) {
            ToastUtils.show(mActivity, "两次输入的密码不一致");
            return;
        }

        // account_type "mobile" and type "2" are always sent. mView must be non-null, since
        // neither callback below checks it.
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/m7440/5caeeba9866aa"))
                .addParam("account_type", "mobile")
                .addParam("mobile", phone)
                .addParam("code", verifyCode)
                .addParam("password", pwd)
                .addParam("type", "2")
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // Here the response code decides the callback: code 1 goes to getSucc, and
                        // anything else becomes getError with the server's code and msg.
                        if (data.code == 1) {
                            mView.getSucc(data);
                        } else {
                            mView.getError(data.code, data.msg);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        // Request failures reach getError with the code and msg from ICallback.
                        mView.getError(errorCode, msg);
                    }
                });
    }

}
