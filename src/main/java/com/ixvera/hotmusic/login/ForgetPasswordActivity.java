/*
 * Resets a password in two steps: an SMS code request, then a reset submission. The code request
 * goes through CodePresenter with type "2", an empty id and the captcha text, and disables its
 * button until getCodeResponse or getCodeError re-enables it. Submitting checks that the code and
 * password are non-empty and that the password is 6 to 12 characters, then passes phone, code and
 * password to ForgetPresenter.forgetRequest. getForgetResponse shows the server message and closes
 * the screen only when code is 1; getForgetError toasts the error.
 */
package com.ixvera.hotmusic.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.login.bean.CodeResponse;
import com.ixvera.hotmusic.login.databinding.ActivityForgetPasswordBinding;
import com.ixvera.hotmusic.login.presenter.CodePresenter;
import com.ixvera.hotmusic.login.presenter.ForgetPresenter;
import com.ixvera.hotmusic.login.presenter.ICodeView;
import com.ixvera.hotmusic.login.presenter.IForgetView;
import com.ixvera.network.noHttp.bean.BaseResponse;

public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> implements IForgetView, ICodeView {

    private ForgetPresenter mPresenter;
    private boolean isEyePassword = true;//密码是否可见
    private CodePresenter mCodePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        addTopMargin(binding.imgBack);
        addTopMargin(binding.ivLogo,90);
        initTitle("忘记密码");
        StatusBarUtils.translucentStatusBar(this, true, false);
        mPresenter = new ForgetPresenter(this);
        mCodePresenter = new CodePresenter(this);
        binding.imgBack.setOnClickListener(this);
        binding.tvForgetPasswordCode.setOnClickListener(this);
        binding.tvForgetPasswordSubmit.setOnClickListener(this);
        binding.ivForgetPasswordEye.setOnClickListener(this);
        // Loads the captcha image whose text goes with each code request.
        binding.captchaView.setCodeImage();
    }


    @Override
    public void onClickEvent(View view) {
        int viewID = view.getId();
        if (viewID == R.id.img_back) {
            finish();
        }  else if (viewID == R.id.tv_forget_password_code) {   //发送验证码
            // Only emptiness of the phone is checked here, before the code request.
            if (TextUtils.isEmpty(binding.edtForgetPasswordPhone.getText().toString().trim())) {
                showToast("手机号不能为空");
                return;
            }
            checkImage();
        } else if (viewID == R.id.iv_forget_password_eye) {  //密码眼睛
            // The icon's selected state serves as the visibility flag: it is toggled first and
            // then read, so selected means plain text and unselected means masked.
            binding.ivForgetPasswordEye.setSelected(!binding.ivForgetPasswordEye.isSelected());
            if (binding.ivForgetPasswordEye.isSelected()) {
                //可见的
                binding.edtForgetPasswordPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //密文
                binding.edtForgetPasswordPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //保持光标在末尾
            binding.edtForgetPasswordPassword.setSelection(binding.edtForgetPasswordPassword.getText().length());
        } else if (viewID == R.id.tv_forget_password_submit) {
                // Trimmed before the checks, so surrounding spaces do not count toward the length.
                String pass = binding.edtForgetPasswordPassword.getText().toString().trim();
            if(TextUtils.isEmpty(binding.edtForgetPasswordCode.getText().toString().trim())){
                showToast("验证码不能为空");
                return;
            }
            if(TextUtils.isEmpty(pass)){
                showToast("密码不能为空");
                return;
            }
            // Length must be 6 to 12 inclusive: 5 or 13 characters are rejected, and the field's
            // hint text is shown as the message.
            if(pass.length()<6||pass.length()>12){
                toast(binding.edtForgetPasswordPassword.getHint().toString());
                return;
            }
            // Phone, code and password are re-read and trimmed here, rather than reusing the
            // values checked above.
            mPresenter.forgetRequest(binding.edtForgetPasswordPhone.getText().toString().trim(),
                    binding.edtForgetPasswordCode.getText().toString().trim(),
                    binding.edtForgetPasswordPassword.getText().toString().trim());

        }
    }

    /**
     * 请求短信验证码
     */
    public void checkImage() {
        // Type "2" with an empty id, unlike the "5" and unionid id used on the bind screen.
        binding.tvForgetPasswordCode.setEnabled(false);
        mCodePresenter.codeRequest(binding.edtForgetPasswordPhone.getText().toString().trim(), "2", "", binding.captchaView.getText());
    }

    @Override
    public void getCodeResponse(CodeResponse response) {
        // The countdown starts only on success.
        binding.tvForgetPasswordCode.setEnabled(true);
        // A null response only re-enables the button, with no toast and no countdown.
        if (response != null) {
            showToast(response.msg);
            if (response.isSucc()) {
                new TimerUtil(binding.tvForgetPasswordCode).timers();
            }
        }
    }

    @Override
    public void getCodeError(String error) {
        binding.tvForgetPasswordCode.setEnabled(true);
    }

    @Override
    public void getForgetResponse(BaseResponse response) {
        if (response != null) {
            showToast(response.msg);
            // Only code 1 closes the screen; any other code leaves the form open with the server
            // message shown.
            if (response.code==1) {
                finish();
            }
        }
    }

    @Override
    public void getForgetError(String error) {
        // Failures surface only as this toast; the form keeps its input for another try.
        showToast(error);
    }
}
