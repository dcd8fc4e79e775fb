/*
 * Drives the phone registration screen. The user enters a phone number, captcha text, SMS code,
 * password and an optional invitation code, ticks the agreement, and submits. A RegisterPresenter
 * handles registration and agreement loading, and a CodePresenter requests the SMS code; each
 * reports back through the IRegisterView and ICodeView callbacks implemented here. All input is
 * checked in onClickEvent before any request is sent. The agreement line is a styled text whose
 * two links open documents fetched by getConfig, and a shared flag keeps link taps from also
 * toggling the checkbox. On successful registration the account is stored and the app restarts at
 * the main route.
 */
package com.ixvera.hotmusic.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.hotmusic.LoginRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.WebViewActivity;
import com.ixvera.hotmusic.base.bean.TreatyBean;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.CommonConfig;
import com.ixvera.hotmusic.login.bean.CodeResponse;
import com.ixvera.hotmusic.login.bean.RegisterResponse;
import com.ixvera.hotmusic.login.databinding.ActivityRegisterBinding;
import com.ixvera.hotmusic.login.presenter.CodePresenter;
import com.ixvera.hotmusic.login.presenter.ICodeView;
import com.ixvera.hotmusic.login.presenter.IRegisterView;
import com.ixvera.hotmusic.login.presenter.RegisterPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements IRegisterView, ICodeView {

    private String agreementString;
    /**
     * State of the agreement checkbox. It starts unticked and is flipped by each tv_agreement
     * click that is not a link tap. Registration is refused while it is false.
     */
    private boolean isTreaty = false;
    private RegisterPresenter mPresenter;
    private CodePresenter mCodePresenter;
    /**
     * Set by either agreement link span and consumed by the next tv_agreement click, which clears
     * it and returns without toggling isTreaty.
     */
    private boolean mClickHandled = false;


    @Override
    protected void initViewsAndEvents() {
        addTopMargin(binding.ivLogo,90);
        mPresenter = new RegisterPresenter(this);
        mCodePresenter = new CodePresenter(this);
        mPresenter.registerAgreementRequest();
        // Installed once here, so every edit to the password field is filtered down to letters and
        // digits.
        addTextWatcher(binding.edtPassword);

        binding.tvLoginGetCode.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        // The agreement text responds both as a whole, which toggles the checkbox, and through the
        // link spans set up in createTextSpan.
        binding.tvAgreement.setOnClickListener(this::onClickEvent);
        binding.ivShowPassword.setOnClickListener(this);
        binding.llRegisterGoLogin.setOnClickListener(this);

        // Loads the captcha image; the text the user types into this view is sent with the SMS
        // code request in checkImage.
        binding.captchaView.setCodeImage();
        createTextSpan();
    }

    @Override
    public void onClickEvent(View v) {
        if (v.getId() == R.id.tv_login_get_code) {

            String phone = binding.edtPhone.getText().toString().trim();
            // Only the emptiness of the phone number is checked before asking for a code; its
            // format is checked only at registration.
            if (StringUtils.isEmpty(phone)) {
                showToast("电话号码不能为空");
                return;
            }

            checkImage();
        } else if (v.getId() == R.id.tv_register) {
            // Checks run in a fixed order and stop at the first failure, so the user sees one
            // message at a time: agreement, phone present, phone format, password present,
            // password length, character mix, SMS code.
            if (!isTreaty) {
                showToast("请阅读并同意《用户服务协议》与《隐私政策》");
                return;
            }

            String phone = binding.edtPhone.getText().toString().trim();
            String pwd = binding.edtPassword.getText().toString().trim();


            if (StringUtils.isEmpty(phone)) {
                showToast("电话号码不能为空");
                return;
            }

            if (!StringUtils.isMobileNO(phone)) {
                showToast("电话号码格式不正确");
                return;
            }

            if (TextUtils.isEmpty(pwd)) {
                toast(binding.edtPassword.getHint().toString());
                return;
            }

            // Length is counted after trimming: "abc12" (5) and "abcdef1234567" (13) are rejected
            // with the hint text, while "abc123" (6) moves on to the letter-and-digit check.
            if (pwd.length() < 6 || pwd.length() > 12) {
                toast(binding.edtPassword.getHint().toString());
                return;
            }
            if (!StringUtils.containsLettersAndDigits(pwd)) {
                toast("请输入数字和字母6~12位密码");
                return;
            }

            if (StringUtils.isEmpty(binding.etCode.getText().toString().trim())) {
                toast(binding.etCode.getHint().toString());
                return;
            }
            // The invitation code is passed untrimmed and may be empty; the other three values are
            // the trimmed ones validated above.
            mPresenter.registerRequest(phone, pwd, binding.etCode.getText().toString().trim(), binding.edtInvitationCode.getText().toString());
        }else if (v.getId() == R.id.tv_agreement) {
            if (mClickHandled) {
                // 点击了协议文本，默认不处理勾选按钮点击
                mClickHandled = false;
                return;
            }
            
            // The icon is chosen from the old state before isTreaty flips: an unticked box gets
            // the checked icon, and a ticked box gets the normal one.
            if (!isTreaty) {
                binding.tvAgreement.setDrawable(0,
                        ContextCompat.getDrawable(mActivity, R.mipmap.ic_login_check),
                        ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
            } else {
                binding.tvAgreement.setDrawable(0,
                        ContextCompat.getDrawable(mActivity, R.mipmap.icon_address_checkbox_normal),
                        ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
            }
            isTreaty = !isTreaty;
        }else if (v.getId() == R.id.iv_show_password){
            // A selected eye icon means the password is shown; the icon is toggled first so the
            // branch below reads the new state.
            binding.ivShowPassword.setSelected(!binding.ivShowPassword.isSelected());
            //如果选中，显示密码
            if (binding.ivShowPassword.isSelected()) {
                binding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //切换后将EditText光标置于末尾
            binding.edtPassword.setSelection(binding.edtPassword.getText().length());
        }else if (v.getId() == R.id.ll_register_go_login){
           finish();
        }
    }

    /**
     * Disables the button until getCodeResponse or getCodeError re-enables it, so repeated taps
     * cannot send overlapping code requests. The captcha view's current text goes as the last
     * argument.
     */
    public void checkImage() {
        binding.tvLoginGetCode.setEnabled(false);
        mCodePresenter.codeRequest(binding.edtPhone.getText().toString().trim(),"1","", binding.captchaView.getText());
    }

    /**
     * 注册成功
     */
    @Override
    public void getRegisterResponse(RegisterResponse data) {
        // Beyond the toast, nothing happens unless data.data is present; a response without data
        // leaves the user on this screen.
        if (data!=null){
            showToast(data.msg);
            if (data.data!=null){
                // User info and phone are saved, then CommonConfig.setHeaders() runs, then every
                // activity is finished before routing to "/main/main", so no earlier screen stays
                // in the stack.
                AccountManger.getInstance().setUserInfo(data.data.userinfo);
                AccountManger.getInstance().setPhone(binding.edtPhone.getText().toString().trim());
                CommonConfig.setHeaders();
                ActivityUtils.finishAllActivities();
                routeActivity("/main/main");
            }
        }
    }

    /**
     * 获取注册协议
     */
    @Override
    public void getRegisterAgreement(BaseResponse data) {
        // Ignores the response body and only resets agreementString to an empty string.
        agreementString = "";
    }

    /**
     * 获取验证码
     */
    @Override
    public void getCodeResponse(CodeResponse data) {
        // Re-enabled on every result, success or not, which undoes the disable in checkImage.
        binding.tvLoginGetCode.setEnabled(true);
        if (data!=null){
            showToast(data.msg);
        }
        // The TimerUtil on the button starts only when the server reports success; after a null or
        // failed response the button is usable again at once.
        if (data!=null && data.isSucc()){
            new TimerUtil(binding.tvLoginGetCode).timers();
        }
    }

    @Override
    public void getCodeError(String message) {
        // Failure path of the code request; it re-enables the button without showing a message.
        binding.tvLoginGetCode.setEnabled(true);
    }

    /**
     * Fetches one agreement document by column id (1 from the user-service link, 2 from the
     * privacy link) and opens WebViewActivity with the bean's name as "title" and its content as
     * "link". Nothing opens if the response or its data is null, or if the request fails.
     */
    private void getConfig(int columnId){
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/api/m7440/641568f1b6f87") )
                .addParam("column_id",columnId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> treatyBean) {
                        //跳转到协议页面
                        if (treatyBean!=null && treatyBean.data!=null){
                            Bundle bundle=new Bundle();
                            bundle.putString("title", treatyBean.data.getName());
                            bundle.putString("link", treatyBean.data.getContent());
                            openActivity(WebViewActivity.class,bundle);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }




    /**
     * 监听输入的密码为字母+数字 只能输入数字+字母
     */
    private void addTextWatcher(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and strips every character outside a-z, A-Z and
                // 0-9: typing "ab#1" yields "ab1", and the cursor moves to the end.
                String text = evPwd.getText().toString();
                String str = Pattern.compile("[^a-zA-Z0-9]").matcher(text).replaceAll("").trim();
                // The equality check stops recursion: setText fires this watcher again, but the
                // second pass finds nothing to strip and does not call setText.
                if (!text.equals(str)) {
                    evPwd.setText(str);
                    //设置新的光标所在位置
                    evPwd.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    /**
     * Builds the agreement sentence with fixed character offsets: "已阅读并同意" (0–6) and "与" (14–15)
     * are grey, while "《用户服务协议》" (6–14) and "《隐私政策》" (15–21) become recoloured, non-underlined
     * links. Changing the literal text means updating every offset.
     */
    private void createTextSpan() {
        SpannableString ss = new SpannableString("已阅读并同意《用户服务协议》与《隐私政策》");
        //设置字体前景色
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#9097B4")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#9097B4")), 14, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan userProtocolSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mClickHandled = true; // 标记已处理点击事件
                getConfig(1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1B213A"));
                ds.setUnderlineText(false);
            }
        };
        
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mClickHandled = true; // 标记已处理点击事件
                getConfig(2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1B213A"));
                ds.setUnderlineText(false);
            }
        };
        
        ss.setSpan(userProtocolSpan, 6, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(privacyPolicySpan, 15, 21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        
        binding.tvAgreement.setText(ss);
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // hides the press background on a link.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }
}
