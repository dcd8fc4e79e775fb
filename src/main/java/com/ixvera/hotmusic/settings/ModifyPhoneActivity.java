/*
 * Rebinds the account's phone number. Both buttons first require an 11-digit number that starts
 * with 1. tv_get_code asks CodePresenter for an SMS code, and tv_submit posts the mobile number
 * and code to the settings endpoint. CodePresenter reports back through getCodeResponse, which
 * starts a countdown on the button after a successful send. On server code 1 the new number is
 * saved in AccountManger and the screen closes.
 */
package com.ixvera.hotmusic.settings;

import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.hotmusic.SettingsRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.settings.bean.CodeResponse;
import com.ixvera.hotmusic.settings.databinding.ActivityModifyPhoneBinding;
import com.ixvera.hotmusic.settings.presenter.CodePresenter;
import com.ixvera.hotmusic.settings.presenter.ICodeView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * Binds a new phone after the current one was checked in ModifyPwdActivity: an SMS code goes to
 * the new number and both are sent to the server.
 */
public class ModifyPhoneActivity extends BaseActivity<ActivityModifyPhoneBinding> implements ICodeView {

    /**
     * Created once in initViewsAndEvents with this activity as its ICodeView.
     */
    private CodePresenter codePresenter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改绑定手机号");
        codePresenter = new CodePresenter(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        // Checked before branching, so a bad number blocks both getting a code and submitting. For
        // example "10000000000" matches (1 followed by ten digits), while a 10-digit number or one
        // starting with 2 does not.
        String mobile = binding.edtPhone.getText().toString().trim();
        if (!mobile.matches("1\\d{10}")) {
            toast("请输入正确的手机号");
            return;
        }
        if (view.getId() == R.id.tv_get_code) {
            // Passes "4" through unchanged as the second argument; the result comes back in
            // getCodeResponse.
            codePresenter.codeRequest(mobile, "4");
        } else if (view.getId() == R.id.tv_submit) {
            String code = binding.edtCode.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                toast("请输入验证码");
                return;
            }
            // Posted asynchronously with the trimmed mobile and code values captured at click
            // time.
            ProRequest.get(this)
                    .setUrl(SettingsRequestApi.getUrl("/api/m7440/5f6c915d69d1f"))
                    .addParam("mobile", mobile)
                    .addParam("code", code)
                    .build()
                    .postAsync(new ICallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // Only code 1 stores the number locally; otherwise the server msg is
                            // shown and the screen stays open.
                            if (response.code == 1) {
                                AccountManger.getInstance().setPhone(mobile);
                                toast("手机号修改成功");
                                finish();
                            } else {
                                toast(response.msg);
                            }
                        }

                        // Left empty, so a failed request leaves the screen unchanged.
                        @Override
                        public void onFail(int code, String msg) {
                        }
                    });
        }
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        // The server message is shown for every reply, whether it succeeded or not.
        showToast(response.msg);
        if (response.code == 1) {
            // The countdown on the get-code button starts only after a successful send.
            new TimerUtil(binding.tvGetCode).timers();
        }
    }

    /**
     * Required by ICodeView; this screen sends the code with the submit request instead of
     * checking it separately.
     */
    @Override
    public void checkCodeResponse(BaseResponse baseResponse) {
    }
}
