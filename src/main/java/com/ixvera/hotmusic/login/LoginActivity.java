/*
 * Shows the login screen and offers password login, SMS-code login and WeChat authorization login.
 * Password and code logins go through LoginPresenter, and code sending goes through CodePresenter.
 * Both presenters are built with this activity as their view, so results come back through
 * getLoginResponse, getCodeResponse and getCodeError. For WeChat, authWx reports to authListener,
 * and otherLogin then posts the third-party login itself. The isTreaty agreement flag must be set
 * before any login request is sent. A successful login stores the user in AccountManger, calls
 * CommonConfig.setHeaders, finishes every activity and routes to /main/main.
 */
package com.ixvera.hotmusic.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hotmusic.LoginRequestApi;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.WebViewActivity;
import com.ixvera.hotmusic.base.bean.TreatyBean;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.base.interfaces.IDialogListener;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.CommonConfig;
import com.ixvera.hotmusic.login.bean.CodeResponse;
import com.ixvera.hotmusic.login.bean.LoginResponse;
import com.ixvera.hotmusic.login.databinding.ActivityLoginBinding;
import com.ixvera.hotmusic.login.presenter.CodePresenter;
import com.ixvera.hotmusic.login.presenter.ICodeView;
import com.ixvera.hotmusic.login.presenter.ILoginView;
import com.ixvera.hotmusic.login.presenter.LoginPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.share.utils.UMShareUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements both ILoginView and ICodeView so the two presenters created with this in
 * initViewsAndEvents report their results to the callbacks below.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements ILoginView, ICodeView {

    /**
     * 是否已同意协议
     */
    private boolean isTreaty = false;
    /**
     * Selects the request that tv_login sends: false sends loginRequest with a password, and true
     * sends codeLoginRequest with an SMS code. It flips on every tv_login_type click, including
     * the one made during initViewsAndEvents.
     */
    private boolean isLogin = false;
    private LoginPresenter mPresenter;
    private CodePresenter mCodePresenter;
    /**
     * Set by either agreement link span when it is tapped. The tap also reaches the TextView's own
     * click, and the tv_agreement branch checks this flag, clears it and returns, so opening a
     * document does not also toggle the checkbox.
     */
    private boolean mClickHandled = false;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        addTopMargin(binding.ivLogo, 90);
        mPresenter = new LoginPresenter(this);
        mCodePresenter = new CodePresenter(this);
        addTextWatcher(binding.edtPassword);
        binding.tvLogin.setOnClickListener(this);
        binding.tvRegist.setOnClickListener(this);
        binding.tvForgetPsd.setOnClickListener(this);
        binding.imgLoginByWchat.setOnClickListener(this);
        binding.tvLoginType.setOnClickListener(this);
        binding.tvLoginGetCode.setOnClickListener(this);
        binding.ivShowPassword.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this::onClickEvent);

        // Runs the mode toggle once so the hint, input type, icon and get-code button match a mode
        // from the start. As a side effect, isLogin goes from false to true.
        onClickEvent(binding.tvLoginType);

        // The captcha must be on screen before a code is requested, because checkImage sends
        // captchaView.getText() along with the phone number.
        binding.captchaView.setCodeImage();
        createTextSpan();
    }

    /**
     * Span offsets are character indices into the 21-character text. 0–6 is "已阅读并同意", 6–14 is
     * "《用户服务协议》", 14–15 is "与" and 15–21 is "《隐私政策》". Any change to the wording must move these
     * offsets with it.
     */
    private void createTextSpan() {
        String text = "已阅读并同意《用户服务协议》与《隐私政策》";
        SpannableString spannableString = new
                SpannableString(text);
        ForegroundColorSpan colorSpan = new
                ForegroundColorSpan(Color.parseColor("#9097B4"));
        ForegroundColorSpan colorSpan1 = new
                ForegroundColorSpan(Color.parseColor("#9097B4"));
        spannableString.setSpan(colorSpan, 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan1, 14, 15,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The service-agreement link asks getConfig for column 1. It draws in the darker colour
        // with no underline, so it stands apart from the grey plain text.
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mClickHandled = true;
                getConfig(1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1B213A"));
                ds.setUnderlineText(false);//设置文字无下划线模式
            }
        };
        // The privacy-policy link asks getConfig for column 2. It is styled the same way as span1.
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mClickHandled = true;
                getConfig(2);
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1B213A"));
                ds.setUnderlineText(false);//设置文字无下划线模式
            }
        };
        spannableString.setSpan(span1, 6, 14, Spannable.SPAN_MARK_MARK);
        spannableString.setSpan(span2, 15, 21, Spannable.SPAN_MARK_POINT);

        binding.tvAgreement.setText(spannableString);
        // ClickableSpan only receives taps when LinkMovementMethod is set. The transparent
        // highlight removes the coloured block that would otherwise flash over a tapped link.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tv_login_type) {
            isLogin = !isLogin;
            // The same field holds either a password or a code, so it is cleared on each switch to
            // keep a password from being sent as a code, or the reverse.
            binding.edtPassword.setText("");
            // The branch is chosen by the label text, not by isLogin. When the label reads "密码登录",
            // the UI switches to password mode and the label then shows "验证码登录", the mode that the
            // next tap switches to.
            if (TextUtils.equals(binding.tvLoginType.getText().toString().trim(), "密码登录")) {
                binding.tvLoginType.setText("验证码登录");
                binding.tvLoginType.setTextColor(Color.parseColor("#759FFF"));
                binding.tvLoginGetCode.setVisibility(View.GONE);
                // In password mode the field takes masked text. In code mode below it uses
                // TYPE_CLASS_NUMBER, which gives a numeric keypad.
                binding.edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                binding.edtPhone.setHint(getString(R.string.login2_input_phone));
                binding.edtPassword.setHint("请输入密码(6~12位字母和数字)");
                binding.ivShowPassword.setVisibility(View.VISIBLE);

                Drawable drawable = getResources().getDrawable(R.mipmap.ic_login_password);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set from its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.edtPassword.setCompoundDrawables(drawable, null, null, null);
            } else {
                binding.tvLoginType.setText("密码登录");
                binding.tvLoginType.setTextColor(Color.parseColor("#333333"));
                binding.tvLoginGetCode.setVisibility(View.VISIBLE);
                binding.edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.edtPhone.setHint(getString(R.string.login2_input_phone));
                binding.edtPassword.setHint(getString(R.string.login2_input_code));
                binding.ivShowPassword.setVisibility(View.GONE);

                Drawable drawable = getResources().getDrawable(R.mipmap.ic_login_code);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.edtPassword.setCompoundDrawables(drawable, null, null, null);
            }
        } else if (id == R.id.iv_show_password) {
            // The eye icon's selected state is the only record of whether the password is shown,
            // and each click flips it.
            binding.ivShowPassword.setSelected(!binding.ivShowPassword.isSelected());
            if (binding.ivShowPassword.isSelected()) {
                //如果选中，显示密码
                binding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //否则隐藏密码
                binding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
            // Swapping the transformation method resets the cursor, so it is moved back to the end
            // of the text.
            binding.edtPassword.setSelection(binding.edtPassword.getText().length());

        } else if (id == R.id.tv_login_get_code) {
            // Only an empty phone number is rejected here. The captcha text goes to the server
            // without a local check.
            if (TextUtils.isEmpty(binding.edtPhone.getText().toString().trim())) {
                ToastUtils.showCustom(this, "请输入手机号");
            } else {
                checkImage();
            }
        } else if (id == R.id.tv_login) {
            // The agreement check runs before any field validation, so an unchecked box is
            // reported first even when the phone number is empty.
            if (!isTreaty) {
                toast("请阅读并同意《用户服务协议》与《隐私政策》");
                return;
            }
            if (TextUtils.isEmpty(binding.edtPhone.getText().toString().trim())) {
                showToast("请输入手机号");
                return;
            }
            if (!isLogin) {
                if (TextUtils.isEmpty(binding.edtPassword.getText().toString().trim())) {
                    showToast("密码不能为空");
                    return;
                }
                mPresenter.loginRequest(binding.edtPhone.getText().toString().trim(), binding.edtPassword.getText().toString().trim());
            } else {
                if (TextUtils.isEmpty(binding.edtPassword.getText().toString().trim())) {
                    showToast("验证码不能为空");
                    return;
                }
                mPresenter.codeLoginRequest(binding.edtPhone.getText().toString().trim(), binding.edtPassword.getText().toString().trim());
            }
        } else if (id == R.id.tv_agreement) {
            if (mClickHandled) {
                mClickHandled = false;
                return;
            }
            // The icon drawn is the state after this click: unchecked goes to the checked icon,
            // then isTreaty flips to match.
            if (!isTreaty) {
                binding.tvAgreement.setDrawable(0, ContextCompat.getDrawable(mActivity, R.mipmap.ic_login_check), ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
            } else {
                binding.tvAgreement.setDrawable(0, ContextCompat.getDrawable(mActivity, R.mipmap.icon_address_checkbox_normal), ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
            }
            isTreaty = !isTreaty;

        } else if (id == R.id.tv_regist) {
            Intent intent = new Intent(mActivity, RegisterActivity.class);
            mActivity.startActivity(intent);
        } else if (id == R.id.tv_forget_psd) {
            openActivity(ForgetPasswordActivity.class);
        } else if (id == R.id.img_login_by_wchat) {
            // WeChat login needs the same agreement as the other logins, and it also needs the
            // WeChat app to be installed.
            if (!isTreaty) {
                toast("请阅读并同意《用户服务协议》与《隐私政策》");
                return;
            }
            if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                UMShareConfig config = new UMShareConfig();
                // The share config is set before authWx, and the authorization result later
                // arrives in authListener.onComplete.
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);
                UMShareUtils.getInstance().authWx(this, authListener);
            } else {
                toast("请先安装微信");
            }
        }
    }


    /**
     * Disables the get-code button until getCodeResponse or getCodeError enables it again, so one
     * tap sends one request. It passes the trimmed phone number, two fixed arguments and the
     * captcha text.
     */
    public void checkImage() {
        binding.tvLoginGetCode.setEnabled(false);
        mCodePresenter.codeRequest(binding.edtPhone.getText().toString().trim(), "3", "",
                binding.captchaView.getText());
    }

    /**
     * Strips every character that is not an ASCII letter or digit, as each edit happens. For
     * example, typing "ab 12中" leaves "ab12". The watcher is attached to the password field, which
     * also holds codes in code mode.
     */
    private void addTextWatcher(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = evPwd.getText().toString();
                //[^ ] 去除汉字 包含去掉中文标点
                Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
                Matcher matcher = pattern.matcher(str);
                //结果
                String result = matcher.replaceAll("").trim();
                // setText triggers this watcher again. On that second pass the text already equals
                // the cleaned result, so this check stops the loop after one rewrite.
                if (!str.equals(result)) {
                    evPwd.setText(result);
                    //将光标移动到最后一位
                    evPwd.setSelection(result.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Posts the user id, and on success shows the server message. onFail does nothing. It is
     * reached from the left button of the dialog shown for response code -5.
     */
    public void cancelCancellation(String userId) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/api/m7440/661a5adf8203b"))
                .addParam("user_id", userId)
                .build().postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data != null) {
                            showToast(data.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void getLoginResponse(LoginResponse data) {
        if (data != null) {
            // Code -5 opens a dialog whose left button, "取消注销", sends cancelCancellation with the
            // id from the response's userinfo. The right button only closes the dialog.
            if (data.code == -5) {
                mainThemeDialog().show("提示", data.msg, "取消注销", "确定", new IDialogListener() {
                    @Override
                    public void leftClick() {
                        cancelCancellation(data.data.userinfo.id);
                    }

                    @Override
                    public void rightClick() {

                    }
                });
            } else if (data.isSucc()) {
                showToast(data.msg);
                if (data.data != null) {
                    // The user info and the typed phone number are stored before
                    // CommonConfig.setHeaders runs. The activity stack is then cleared, so
                    // /main/main opens with no login screens left behind.
                    AccountManger.getInstance().setUserInfo(data.data.userinfo);
                    AccountManger.getInstance().setPhone(binding.edtPhone.getText().toString().trim());
                    CommonConfig.setHeaders();
                    ActivityUtils.finishAllActivities();
                    routeActivity("/main/main");
                }
            } else {
                showToast(data.msg);
            }
        }
    }

    @Override
    public void getWXLoginResponse(LoginResponse data, Map<String, String> map) {
        if (data != null) {
            if (data.code == -999) {
                if (map != null && map.size() > 0) {
                    Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("qqwxmap", (Serializable) map);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else {
                if (data.data != null) {
                    AccountManger.getInstance().setUserInfo(data.data.userinfo);
                    CommonConfig.setHeaders();
                    finish();
                }
            }
            showToast(data.msg);
        }
    }

    @Override
    public void getCodeResponse(CodeResponse data) {
        // The button is enabled again before the null check, so a null response cannot leave it
        // disabled.
        binding.tvLoginGetCode.setEnabled(true);
        if (data != null) {
            showToast(data.msg);
            if (data.isSucc()) {
                // The countdown on the get-code button starts only when the code was sent
                // successfully.
                new TimerUtil(binding.tvLoginGetCode).timers();
            }
        }
    }

    @Override
    public void getCodeError(String msg) {
        binding.tvLoginGetCode.setEnabled(true);
    }

    /**
     * Fetches an agreement document by column id (1 is the service agreement, 2 is the privacy
     * policy) and opens WebViewActivity with the name as "title" and the content as "link". A
     * failure or an empty body opens nothing.
     */
    private void getConfig(int columnId) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/api/m7440/641568f1b6f87"))
                .addParam("column_id", columnId)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> data) {
                        if (data != null) {
                            if (data.data != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", data.data.getName());
                                bundle.putString("link", data.data.getContent());
                                openActivity(WebViewActivity.class, bundle);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 授权回调
     */
    private UMAuthListener authListener = new UMAuthListener() {
        // Only WEIXIN and QQ results with a non-empty map go on to otherLogin. Other platforms are
        // ignored, and errors and cancellations only show a toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            switch (share_media) {
                case WEIXIN:
                case QQ:
                    if (map != null && map.size() > 0) {
                        otherLogin(share_media, map);
                    }
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(mActivity, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Sends the unionid both as wx_unionid and inside an extend_info JSON string with the openid,
     * using type 1 and third_type "wx_app".
     */
    private void otherLogin(SHARE_MEDIA share_media, Map<String, String> map) {
        Map<String, Object> info = new HashMap();
        info.put("unionid", map.get("unionid"));
        info.put("openid", map.get("openid"));
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/api/m7440/5d7660a421e69"))
                .addParam("wx_unionid", map.get("unionid"))
                .addParam("type", 1)
                .addParam("extend_info", JSON.toJSONString(info))
                .addParam("third_type", "wx_app").build()
                .postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data) {
                        // Code 2 means no phone number is bound yet. The auth map goes to
                        // BindPhoneActivity, as in getWXLoginResponse.
                        if (data.code == 2) {
                            if (map != null && map.size() > 0) {
                                Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("qqwxmap", (Serializable) map);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } else {
                            if (data.isSucc()) {
                                if (data.data != null) {
                                    if (data.data.userinfo != null) {
                                        AccountManger.getInstance().setUserInfo(data.data.userinfo);
                                        // The phone number saved here comes from the server's
                                        // userinfo, unlike password login, which saves the typed
                                        // number.
                                        AccountManger.getInstance().setPhone(data.data.userinfo._mobile);
                                        CommonConfig.setHeaders();
                                        ActivityUtils.finishAllActivities();
                                        routeActivity("/main/main");

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this activity result forwarded, or the WeChat authorization result
        // never reaches authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When this is the only activity left, Back opens /main/main and finishes this screen
        // rather than leaving the app.
        if (ActivityUtils.getActivityList().size() == 1) {
            routeActivity("/main/main");
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
