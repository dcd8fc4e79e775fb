/*
 * Carries one membership tier through plain getters and setters: an int aid, text fields for name,
 * content and icon, and two prices. Both prices are kept as strings, so any arithmetic or
 * comparison on them needs parsing first. Nothing here checks or links the values.
 */
package com.ixvera.hotmusic.member.bean;

import java.io.Serializable;

/**
 * @Description 会员等级
 */
public class MemberUpBean implements Serializable {

    private int aid;
    private String name;
    private String content;
    private String price;
    private String discountpricd;
    private String icon;
    /**
     * The only boolean field; it defaults to false and nothing here ties it to other tiers, so
     * code that marks one tier selected has to clear the others itself.
     */
    private boolean select;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountpricd() {
        return discountpricd;
    }

    public void setDiscountpricd(String discountpricd) {
        this.discountpricd = discountpricd;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
