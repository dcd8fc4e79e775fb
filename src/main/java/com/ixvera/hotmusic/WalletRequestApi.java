/*
 * Collects wallet endpoint paths: wallet and balance screens, money and virtual-currency details,
 * recharge amounts, and verification codes. It also covers withdrawal password checks, config,
 * rules and submission, and bound accounts with their initial data. Mall order confirmation and
 * details, balance, Alipay and WeChat payments, and pay-password status complete the set.
 */
package com.ixvera.hotmusic;

import com.ixvera.hotmusic.base.app.BaseRequestApi;

/**
 * URL_PASSWORD_STATUS and URL_CHECK_SET_PAY_PWD hold the same path, which also equals
 * MemberRequestApi.URL_CHECK_SET_PAY_PWD. URL_WITHDRAW_PASSWORD_TESTING equals
 * MemberRequestApi.URL_PASSWORD_PAY. URL_ORDER_DETAILS differs from MemberRequestApi's constant of
 * that name, so same-named constants across classes are not interchangeable.
 */
public class WalletRequestApi extends BaseRequestApi {

    /**
     * 钱包界面
     */
    public static final String URL_USER_INFO = "/api/m7440/5c78c4772da97";

    /**
     * 明细
     */
    public static final String URL_MY_MONEY_LIST = "/api/m7440/636f481b67084";

    /**
     * 充值金额
     */
    public static final String URL_RECHARGE_MONEY = "/api/m7440/5cd2b4631e656";

    /**
     * 我的余额界面
     */
    public static final String URL_USER_MONEY = "/api/m7440/5cc45274d6be9";

    /**
     * 虚拟币明细_新
     */
    public static final String URL_USER_VIRTUAL_MONEY_LIST = "/api/m7440/5fe6ff5d6d800";
    /**
     * 余额流水界面
     */
    public static final String URL_SCORE_LIST = "/api/m7440/5d75bbc77d252";

    /**
     * 获取验证码
     */
    public static final String URL_CODE = "/api/m7440/5b5bdc44796e8";

    /**
     * 判断用户是否设置提现密码
     */
    public static final String URL_WITHDRAW_PASSWORD_TESTING = "/api/m7440/5f64a4d364b44";

    /**
     * 提现配置
     */
    public static final String URL_WITHDRAW_CONFIG = "/api/m7440/66cd382fce539";

    /**
     * 绑定账户
     */
    public static final String URL_BINDING_ACC = "/api/m7440/636cc0cc8d6cc";
    /**
     * 绑定账户初始化数据获取
     */
    public static final String URL_BINDING_ACC_DATA = "/api/m7440/636cbb376d5d8";
    /**
     * 提现规则
     */
    public static final String URL_WITHDRAW_RULE = "/api/m7440/641568f1b6f87";
    /**
     * 提现提交
     */
    public static final String URL_WITHDRAW = "/api/m7440/636e4ff0626ef";
    /**
     * 余额明细
     */
    public static final String URL_USER_MONEY_DETAIL = "/api/m7440/636dfee37deef";

    /**
     * 商城订单确认
     */
    public static final String URL_CREATE_ORDER = "/api/m7440/62c8038d96dab";

    /**
     * 商城订单详情
     */
    public static final String URL_ORDER_DETAILS = "/api/m7440/62c92b9d5ada3";


    /**
     * 余额支付
     */
    public static final String URL_BALANCEPAY = "/api/m7440/62f5c2bcdbb28";


    /**
     * 支付宝支付
     */
    public static final String URL_PAY_ZFBPAY = "/api/m7440/644b2c9e344e9";

    /**
     * 微信支付
     */
    public static final String URL_PAY_WXPAY = "/api/m7440/644b2c13cdd9c";

    /**
     * 检验是否设置支付密码
     */
    public static final String URL_PASSWORD_STATUS = "/api/m7440/604f064040df0";

    /**
     * 检验是否设置支付密码
     */
    public static final String URL_CHECK_SET_PAY_PWD = "/api/m7440/604f064040df0";
}
