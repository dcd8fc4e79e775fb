/*
 * Verifies an SMS code for the logged-in user's phone before the user may change the login
 * password, the pay password or the bound phone number. The "ModifyType" extra picks the branch: 1
 * and 2 each use their own code-type string, and any other value falls to the phone branch.
 * Tapping the code label asks CodePresenter to send a code, and the next button asks it to check
 * the typed code. The presenter answers through getCodeResponse and checkCodeResponse. A passed
 * check routes to the matching screen and closes this one.
 */
package com.ixvera.hotmusic.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.utils.TimerUtil;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.settings.bean.CodeResponse;
import com.ixvera.hotmusic.settings.databinding.ActivityModifyPwdBinding;
import com.ixvera.hotmusic.settings.presenter.CodePresenter;
import com.ixvera.hotmusic.settings.presenter.ICodeView;
import com.ixvera.network.noHttp.bean.BaseResponse;

public class ModifyPwdActivity extends BaseActivity<ActivityModifyPwdBinding> implements ICodeView {

    /**
     * Value of the "ModifyType" extra; it stays 0 when no extras arrive, which sends every branch
     * to the phone case.
     */
    private int mType;

    /**
     * Only changes the title, and only when mType is 2.
     */
    private int isModify;

    private CodePresenter codePresenter;

    /**
     * Phone number from AccountManger, used as the target of both the send request and the check
     * request.
     */
    private String mobile;


    @Override
    protected void getIntentData(Intent intent) {
        Bundle mBundle = intent.getExtras();
        if (mBundle != null) {
            mType = mBundle.getInt("ModifyType");
            isModify = mBundle.getInt("isModify", 0);//0 修改，1设置
        }
    }

    @Override
    protected void initViewsAndEvents() {
        if (mType == 1) {
            initTitle("修改密码");
        } else if (mType == 2) {
            initTitle(isModify == 1 ? "设置支付密码" : "修改支付密码");
        } else {
            initTitle("修改绑定手机号");
        }
        if (AccountManger.getInstance().isLogin()) {
            binding.tvPhone.setText("当前手机号:" + AccountManger.getInstance().getUserInfo().mobile);
        } else {
            toast("请先登录");
            finish();
        }
        codePresenter = new CodePresenter(this);
        mobile = AccountManger.getInstance().getPhone();
        binding.tvChangePasswordCode.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);

    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tv_change_password_code) {

            if (mType == 1) {
                codePresenter.codeRequest(mobile, "2");
            } else if (mType == 2) {
                codePresenter.codeRequest(mobile, "6");
            } else {
                codePresenter.codeRequest(mobile, "4");
            }
        } else if (view.getId() == R.id.btn_next) {
            // The same field is read again in checkCodeResponse, so the code passed on is whatever
            // the field holds when the check returns.
            String code = binding.etText.getPassword().trim();
            if (TextUtils.isEmpty(code)) {
                toast("请先获取验证码");
                return;
            }
            // Codes shorter than four characters are rejected here without a request; "123" shows
            // a toast, while "1234" goes to the server.
            if (code != null && code.length() < 4) {
                toast("验证码不正确");
                return;
            }

            if (mType == 1) {
                codePresenter.checkCode(mobile, code, "2");
            } else if (mType == 2) {
                codePresenter.checkCode(mobile, code, "6");
            } else {
                codePresenter.checkCode(mobile, code, "4");
            }
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {

        if (response != null) {
            showToast(response.msg);
            // The countdown starts only when the code was sent. The message is shown first.
            if (response.code == 1) {
                new TimerUtil(binding.tvChangePasswordCode).timers();
            }
        }
    }

    @Override
    public void checkCodeResponse(BaseResponse response) {

        // Only code 1 moves on; any other code means the check failed.
        if (response.code != 1) {
            toast(response.msg);
            return;
        }

        // Each branch passes different extras: the password branch sends type, phone and code, the
        // pay branch sends step 2 and code, and the phone branch sends none.
        String code = binding.etText.getPassword().trim();
        if (mType == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", mType);
            bundle.putString("phone", mobile);
            bundle.putString("code", code);
            routeActivity("/settings/modify_password", bundle);
        } else if (mType == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("step", 2);
            bundle.putString("code", code);
            routeActivity("/settings/activity_modify_pwd_pay", bundle);
        } else {
            routeActivity("/settings/modifyPhone");
        }
        finish();
    }

}
