/*
 * Collects membership and payment endpoint paths. They cover user info, upgrade rules, order
 * creation, the service agreement and payment methods. They also cover the pay-password check, the
 * password, balance, points, Alipay and WeChat payments, order details and membership history.
 */
package com.ixvera.hotmusic;

import com.ixvera.hotmusic.base.app.BaseRequestApi;

/**
 * Several values are shared with other classes, so changing one constant does not change the
 * others. URL_USER_INFO equals the user and wallet info paths, and URL_ADD_ORDER equals
 * MusicRequestApi.URL_ADD_ORDER. URL_RECHARGE_PROTOCOL equals the rule and agreement paths
 * elsewhere, and URL_CHECK_SET_PAY_PWD equals WalletRequestApi's.
 */
public class MemberRequestApi extends BaseRequestApi {

    /**
     * 获取用户信息
     */
    public static final String URL_USER_INFO = "/api/m7440/5c78c4772da97";

    /**
     * 会员升级规则
     */
    public static final String URL_MEMBER_UP_RULE = "/api/m7440/66bf0fa184128";

    /**
     * 创建订单
     */
    public static final String URL_ADD_ORDER = "/api/m7440/66bf14e13a15f";

    /**
     * 会员-服务协议
     */
    public static final String URL_RECHARGE_PROTOCOL = "/api/m7440/641568f1b6f87";

    /**
     * 支付方式
     */
    public static final String URL_PAY_TYPE = "/api/m7440/63f5bac9f2198";

    /**
     * 支付设置
     */
    public static final String URL_CHECK_SET_PAY_PWD = "/api/m7440/604f064040df0";

    /**
     * 密码支付
     */
    public static final String URL_PASSWORD_PAY = "/api/m7440/5f64a4d364b44";

    /**
     * 余额支付
     */
    public static final String URL_BALANCE_PAY = "/api/m7440/6368d2de26ca9";

    /**
     * 积分支付
     */
    public static final String URL_INTEGRAL_PAY = "/api/m7440/63886816b63b0";

    /**
     * 支付宝支付
     */
    public static final String URL_PAY_ZFB_PAY = "/api/m7440/62e342a23919c";

    /**
     * 微信支付
     */
    public static final String URL_PAY_WX_PAY = "/api/m7440/62e335233b477";

    /**
     * 记录详情
     */
    public static final String URL_ORDER_DETAILS = "/api/m7440/62b9213784a80";

    /**
     * 会员-开通记录
     */
    public static final String URL_MEMBER_RECORD = "/api/m7440/66cec78f4bd41";

}
