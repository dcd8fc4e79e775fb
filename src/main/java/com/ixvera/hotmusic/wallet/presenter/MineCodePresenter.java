/*
 * Requests a verification code for a mobile number, adding the logged-in user's id for some code
 * types. It reports the parsed MineCodeResponse, or the failure code and message, through a
 * CommonBack.
 */
package com.ixvera.hotmusic.wallet.presenter;

import android.app.Activity;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.hotmusic.WalletRequestApi;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.wallet.bean.MineCodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class MineCodePresenter {

    private Activity mActivity;

    public MineCodePresenter(Activity activity) {
        mActivity = activity;
    }

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     * @param type   验证码类型
     */
    public void codeRequest(String mobile, String type, CommonBack<MineCodeResponse> mView) {
        ProRequest.RequestBuilder request = ProRequest.get(mActivity).setUrl(WalletRequestApi.getUrl("/api/m7440/5b5bdc44796e8"));
        // For types 4, 7 and 8 the id is added only when someone is logged in. For other types, or
        // with no login, the request carries mobile, type and is_test alone.
        if ("4".equals(type)||"7".equals(type)||"8".equals(type)) {//这些类型需附带当前登录用户 id
            if (AccountManger.getInstance().isLogin()) {
                // The id is converted with StringUtils.toInt, so it is sent as an int.
                request.addParam("user_id", StringUtils.toInt(AccountManger.getInstance().getUserInfo().getId()));
            }
        }
        request
                .addParam("mobile", mobile).addParam("type", type).addParam("is_test", "0")
                .build().postAsync(true, new ICallback<MineCodeResponse>() {
                    @Override
                    public void onSuccess(MineCodeResponse bean) {
                        mView.getSucc(bean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mView.getError(code, msg);
                    }
                });
    }
}
