/*
 * Collects settings-screen endpoint paths. They cover verification codes, password reset and
 * change, feedback types and submission, phone-change checks and rebinding, and account closure
 * reasons, submission and clearing. They also cover the pay password, sorting, help lists,
 * customer-service chat types, records and submission, and about, contact and agreement pages. The
 * update check, upload access, setting and system configuration, and blacklist listing and removal
 * complete the set.
 */
package com.ixvera.hotmusic;

import com.ixvera.hotmusic.base.app.BaseRequestApi;

/**
 * URL_MODIFY_PWD and URL_MODIFY_PWD_PAY hold the same path. URL_AGREEMENT_REGISTER and
 * URL_AGREEMENT share a doc comment yet hold different paths, so choose by constant name.
 * URL_AGREEMENT_REGISTER matches the rule and agreement paths in the member, user and wallet
 * classes. URL_CODE and URL_FORGET_PWD equal LoginRequestApi's constants of the same names.
 */
public class SettingsRequestApi extends BaseRequestApi {

    /**
     * 获取验证码
     */
    public static final String URL_CODE = "/api/m7440/5b5bdc44796e8";

    /**
     * 忘记密码
     */
    public static final String URL_FORGET_PWD = "/api/m7440/5caeeba9866aa";

    /**
     * 反馈投诉类型列表
     */
    public static final String URL_REPORT_TYPE = "/api/m7440/5f69f1f763654";

    /**
     * 反馈投诉提交
     */
    public static final String URL_REPORT_TO = "/api/m7440/6177ca8142d1c";

    /**
     * 修改密码
     */
    public static final String URL_CHANGE_PASSWORD = "/api/m7440/5da9ab4c4c7af";

    /**
     * 修改电话之前的验证
     */
    public static final String URL_CHECK = "/api/m7440/5f6db4db8abcf";

    /**
     * 修改绑定的手机号
     */
    public static final String URL_MODIFY_PHONE = "/api/m7440/5f6c915d69d1f";

    /**
     * 申请注销账号原因
     */
    public static final String URL_AGREEMENT_REASON = "/api/m7440/637c458b131e3";

    /**
     * 注册协议
     */
    public static final String URL_AGREEMENT_REGISTER = "/api/m7440/641568f1b6f87";

    /**
     * 注销账号提交
     */
    public static final String URL_ACCOUNT_SUBMIT = "/api/m7440/637c4deb97aa9";

    /**
     * 清除账号提交
     */
    public static final String URL_CLEAR_ACCOUNT_SUBMIT = "/api/m7440/637c4d70d3aa8";


    /**
     * 修改支付密码
     */
    public static final String URL_SET_MODIFY_PWD_PAY = "/api/m7440/5f69e0271835d";


    /**
     * 材质排序
     */
    public static final String URL_SORT_GOODS = "/api/m7440/5db113922d297";

    /**
     * 帮助列表
     */
    public static final String URL_HELPER_LIST = "/api/m7440/6415752f56d0f";

    /**
     * 客服聊天类型
     */
    public static final String URL_FEEDBACK_TYPE = "/api/m7440/6414719bdc956";

    /**
     * 客服聊天 记录
     */
    public static final String URL_FEEDBACK_RECORD = "/api/m7440/641472eb35317";

    /**
     * 客服聊天 提交
     */
    public static final String URL_FEEDBACK_TO = "/api/m7440/6414724b96f3f";

    /**
     * 关于我们
     */
    public static final String URL_ABOUT_US = "/api/m7440/60d9aaf19f356";

    /**
     * 联系我们
     */
    public static final String URL_CONTACT_US = "/api/m7440/60e02e247b18e";

    /**
     * 注册协议
     */
    public static final String URL_AGREEMENT = "/api/m7440/61035c65a39a3";

    /**
     * 检查更新
     */
    public static final String URL_CHECK_UPDATE = "/api/m7440/6423fb49bc82c";

    /**
     * OSS访问阿里云
     */
    public static final String URL_OSS_ACCESS_TO_UPLOAD_DOCUMENTS = "/api/m7440/60e02e247b18e";

    /**
     * 修改密码
     */
    public static final String URL_MODIFY_PWD = "/api/m7440/5f69dfd20a8c5";
    /**
     * 修改支付密码
     */
    public static final String URL_MODIFY_PWD_PAY = "/api/m7440/5f69dfd20a8c5";
    /**
     * 设置配置
     */
    public static final String URL_SETTING_CONFIG = "/api/m7440/644a44ac7e26d";
    /**
     * 黑名单列表
     */
    public static final String URL_BLACK_USER_LIST = "/api/m7440/644104445599e";
    /**
     * 黑名单移除
     */
    public static final String URL_BLACK_USER_REMOVE = "/api/m7440/643e3c209d344";
    /**
     * 系统配置
     */
    public static final String URL_SYSTEM_CONFIG = "/api/m7440/64534cbb2c352";

}
