/*
 * Collects the path strings for the login flow's server calls. They cover the verification code,
 * registration, password and code login, third-party and WeChat login, password reset, and the
 * slider captcha image and its check. They also include cancelling an account-closure request.
 */
package com.ixvera.hotmusic;

import com.ixvera.hotmusic.base.app.BaseRequestApi;

/**
 * Declares no methods, and callers read the constants statically. URL_CODE holds the same path as
 * the URL_CODE constants in SettingsRequestApi and WalletRequestApi, so each copy is changed
 * separately.
 */
public class LoginRequestApi extends BaseRequestApi {

    /**
     * 获取验证码
     */
    public static final String URL_CODE = "/api/m7440/5b5bdc44796e8";

    /**
     * 注册
     */
    public static final String URL_REGISTER = "/api/m7440/5cad9f63e4f94";

    /**
     * 密码登录
     */
    public static final String URL_LOGIN = "/api/m7440/5c78dbfd977cf";

    /**
     * 验证码登录
     */
    public static final String URL_LOGIN_CODE = "/api/m7440/5c78dca45ebc1";

    /**
     * 第三方登录
     */
    public static final String URL_SOCIAL_LOGIN = "/api/m7440/5d7757d28d076";

    /**
     * 微信登录
     */
    public static final String URL_WX_LOGIN = "/api/m7440/5d7660a421e69";

    /**
     * 忘记密码
     */
    public static final String URL_FORGET_PWD = "/api/m7440/5caeeba9866aa";

    /**
     * 获取图片
     */
    public static final String URL_GET_IMAGE = "/api/m7440/6596587a6de9c";

    /**
     * 核对滑动验证码
     */
    public static final String URL_CHECK_IMAGE = "/api/m7440/65965b98a01b0";

    /**
     * 取消注销申请
     */
    public static final String URL_CANCEL_CANCELLATION = "/api/m7440/661a5adf8203b";

}
