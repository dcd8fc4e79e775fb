package com.ixvera.hotmusic.user.bean;

import java.io.Serializable;

/**
 * Every field is a String with no default, so a getter returns null for any value never set.
 */
public class PlatformBean implements Serializable {
    //状态
    private String web_site_status;
    //标题
    private String web_site_title;
    //描述
    private String web_site_description;
    //关键词
    private String web_site_keywords;
    //网站版权
    private String web_site_copyright;
    //网站ICP
    private String web_site_icp;
    //统计
    private String web_site_statistics;
    //域名
    private String web_site_domain;
    //图片
    private String web_site_logo;
    //应用标志图片
    private String app_logo;
    //菜单图片
    private String menu_logo;
    //店铺域名
    private String store_web_site_domain;
    //登录页背景图
    private String login_background_img;
    //平台热线
    private String platform_phone;
    //商城版权
    private String web_site_copyright_shop;
    //平台工作时间
    private String platform_work;
    //安卓用户版本
    private String android_user;
    // 安卓商家版本
    private String android_shop;
    //苹果用户版本
    private String ios_user;
    // 苹果商家版本
    private String ios_shop;

    /**
     * Status is kept as text and is not checked or mapped here, so callers must compare the string
     * themselves.
     */
    public String getWeb_site_status() {
        return web_site_status;
    }

    public void setWeb_site_status(String web_site_status) {
        this.web_site_status = web_site_status;
    }

    public String getWeb_site_title() {
        return web_site_title;
    }

    public void setWeb_site_title(String web_site_title) {
        this.web_site_title = web_site_title;
    }

    public String getWeb_site_description() {
        return web_site_description;
    }

    public void setWeb_site_description(String web_site_description) {
        this.web_site_description = web_site_description;
    }

    public String getWeb_site_keywords() {
        return web_site_keywords;
    }

    public void setWeb_site_keywords(String web_site_keywords) {
        this.web_site_keywords = web_site_keywords;
    }

    public String getWeb_site_copyright() {
        return web_site_copyright;
    }

    public void setWeb_site_copyright(String web_site_copyright) {
        this.web_site_copyright = web_site_copyright;
    }

    public String getWeb_site_icp() {
        return web_site_icp;
    }

    public void setWeb_site_icp(String web_site_icp) {
        this.web_site_icp = web_site_icp;
    }

    public String getWeb_site_statistics() {
        return web_site_statistics;
    }

    public void setWeb_site_statistics(String web_site_statistics) {
        this.web_site_statistics = web_site_statistics;
    }

    public String getWeb_site_domain() {
        return web_site_domain;
    }

    public void setWeb_site_domain(String web_site_domain) {
        this.web_site_domain = web_site_domain;
    }

    /**
     * Logo and background fields hold whatever string was set; loading it as an image is up to the
     * caller.
     */
    public String getWeb_site_logo() {
        return web_site_logo;
    }

    public void setWeb_site_logo(String web_site_logo) {
        this.web_site_logo = web_site_logo;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public String getMenu_logo() {
        return menu_logo;
    }

    public void setMenu_logo(String menu_logo) {
        this.menu_logo = menu_logo;
    }

    /**
     * The store domain has its own field apart from web_site_domain, and neither setter touches
     * the other's field.
     */
    public String getStore_web_site_domain() {
        return store_web_site_domain;
    }

    public void setStore_web_site_domain(String store_web_site_domain) {
        this.store_web_site_domain = store_web_site_domain;
    }

    public String getLogin_background_img() {
        return login_background_img;
    }

    public void setLogin_background_img(String login_background_img) {
        this.login_background_img = login_background_img;
    }

    /**
     * The hotline and working hours are free text with no format check.
     */
    public String getPlatform_phone() {
        return platform_phone;
    }

    public void setPlatform_phone(String platform_phone) {
        this.platform_phone = platform_phone;
    }

    public String getWeb_site_copyright_shop() {
        return web_site_copyright_shop;
    }

    public void setWeb_site_copyright_shop(String web_site_copyright_shop) {
        this.web_site_copyright_shop = web_site_copyright_shop;
    }

    public String getPlatform_work() {
        return platform_work;
    }

    public void setPlatform_work(String platform_work) {
        this.platform_work = platform_work;
    }

    /**
     * The four version fields are split by platform and by user or shop app; each holds the string
     * as given, and no comparison happens here.
     */
    public String getAndroid_user() {
        return android_user;
    }

    public void setAndroid_user(String android_user) {
        this.android_user = android_user;
    }

    public String getAndroid_shop() {
        return android_shop;
    }

    public void setAndroid_shop(String android_shop) {
        this.android_shop = android_shop;
    }

    public String getIos_user() {
        return ios_user;
    }

    public void setIos_user(String ios_user) {
        this.ios_user = ios_user;
    }

    public String getIos_shop() {
        return ios_shop;
    }

    public void setIos_shop(String ios_shop) {
        this.ios_shop = ios_shop;
    }
}
