/*
 * Binds a phone number to a social login whose parameters arrive in the "qqwxmap" extra.
 * Requesting an SMS code goes through CodePresenter with type "5", an id chosen from the map, and
 * the captcha text; the result comes back in getCodeResponse or getCodeError. Submitting validates
 * the phone and the code, then sends them to LoginPresenter.socialLoginRequest with the password,
 * the invite text and the same map. A successful getWXLoginResponse stores the user info, rebuilds
 * the headers and routes to "/main/main".
 */
package com.ixvera.hotmusic.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.CommonConfig;
import com.ixvera.hotmusic.login.bean.CodeResponse;
import com.ixvera.hotmusic.login.bean.LoginResponse;
import com.ixvera.hotmusic.login.databinding.ActivityBindPhoneBinding;
import com.ixvera.hotmusic.login.presenter.CodePresenter;
import com.ixvera.hotmusic.login.presenter.ICodeView;
import com.ixvera.hotmusic.login.presenter.ILoginView;
import com.ixvera.hotmusic.login.presenter.LoginPresenter;

import java.util.Map;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> implements ILoginView, ICodeView {

    private LoginPresenter mPresenter;
    /**
     * True means the next eye tap reveals the password; the flag flips after each tap.
     */
    private boolean isEyePassword = true;//密码是否可见
    private boolean isEyeInvite = true;//邀请密码是否可见
    private CodePresenter mCodePresenter;
    /**
     * Social login parameters, read once in getIntentData and used both to pick the code id and in
     * the login request.
     */
    private Map<String, String> mMap;

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // The map is cast unchecked from the "qqwxmap" extra; it must be set before checkImage
        // runs, since checkImage reads it.
        mMap = (Map<String, String>) getIntent().getExtras().get("qqwxmap");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定手机号");
        addTopMargin(binding.imgBack);
        addTopMargin(binding.ivLogo,90);
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);
        binding.imgBack.setOnClickListener(this);
        binding.tvBindGetCode.setOnClickListener(this);
        binding.ivShowPassword.setOnClickListener(this);
        binding.tvBindSubmit.setOnClickListener(this);
        // Loads the captcha image; its text is sent with each code request.
        binding.captchaView.setCodeImage();
    }


    @Override
    public void onClickEvent(View view) {
        int viewID = view.getId();
        if (viewID == R.id.img_back) {
            finish();
        }else if (viewID == R.id.tv_bind_get_code) {
            // Only emptiness is checked before requesting a code; the phone format is checked at
            // submit.
            if (StringUtils.isEmpty(binding.edBindPhone.getText().toString().trim())) {
                showToast("手机号不能为空");
                return;
            }
            checkImage();

        } else if (viewID == R.id.iv_show_password) {
            // The flag says what this tap does: true switches to plain text, false back to masked
            // text; it then flips for the next tap.
            if (isEyePassword) {
                //可见的
                binding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //密文
                binding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            isEyePassword = !isEyePassword;
        } else if (viewID == R.id.tv_bind_submit) {
            String phone = binding.edBindPhone.getText().toString().trim();
            String code = binding.edBindCode.getText().toString().trim();

            if (StringUtils.isEmpty(phone)) {
                ToastUtils.show(mActivity, "请输入手机号");
                return;
            }
            if (!InputCheckUtil.checkPhoneNum(phone)) {
                ToastUtils.show(mActivity, "请输入正确的手机号");
                return;
            }
            if (StringUtils.isEmpty(code)) {
                ToastUtils.show(mActivity, "请输入验证码");
                return;
            }
            // Sends type "5", matching the code request. Password and invite text are trimmed and
            // sent even when empty.
            mPresenter.socialLoginRequest(phone, code, binding.edtPassword.getText().toString().trim(),binding.edBindInvite.getText().toString().trim(), "5", mMap);
        }
    }

    /**
     * 请求短信验证码
     */
    public void checkImage() {
        String id = "";
        // TextUtils.isEmpty is true for both null and "", so a missing or empty "unionid" entry
        // selects "qq_unionid" and any other value selects "wx_unionid".
        if (TextUtils.isEmpty(mMap.get("unionid"))) {
            //QQ登录
            id = "qq_unionid";
        } else {
            //微信登录
            id = "wx_unionid";
        }
        // The button stays disabled until getCodeResponse or getCodeError re-enables it, so a
        // second request cannot start while one is pending.
        binding.tvBindGetCode.setEnabled(false);
        mCodePresenter.codeRequest(binding.edBindPhone.getText().toString().trim(), "5", id, binding.captchaView.getText());
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        binding.tvBindGetCode.setEnabled(true);
        if (response != null) {
            showToast(response.msg);
            if (response.isSucc()) {
                // TimerUtil runs the resend countdown on the same button, only after a successful
                // response.
                new TimerUtil(binding.tvBindGetCode).timers();
            }
        }
    }

    @Override
    public void getCodeError(String error) {
        binding.tvBindGetCode.setEnabled(true);
    }

    @Override
    public void getWXLoginResponse(LoginResponse loginResponse, Map<String, String> maps) {
        // The message is shown for any non-null response; navigation also needs success and
        // non-null data.
        if (loginResponse != null) {
            showToast(loginResponse.msg);
        }
        if (loginResponse != null && loginResponse.isSucc() && loginResponse.data != null) {
            AccountManger.getInstance().setUserInfo(loginResponse.data.userinfo);
            // Headers are rebuilt only after the user info is stored, then the screen routes on.
            CommonConfig.setHeaders();
            routeActivity("/main/main");
            routeFinishOtherActivity("/main/main");
        }
    }

    /**
     * Left empty: this screen acts only on getWXLoginResponse.
     */
    @Override
    public void getLoginResponse(LoginResponse response) {

    }
}
