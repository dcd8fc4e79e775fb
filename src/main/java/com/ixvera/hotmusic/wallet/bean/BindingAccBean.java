/*
 * Mutable holder for a bound payout account. Each of its eight private fields has a matching
 * getter and setter, and nothing validates or converts the values.
 */
package com.ixvera.hotmusic.wallet.bean;

public class BindingAccBean {

    /**
     * Accessor names copy the underscored field names, so real_name is reached through
     * getReal_name and setReal_name.
     */
    private String real_name;
    private String bank_name;
    private int status;
    private String account_id;
    /**
     * Stored independently of bank_name, and neither setter touches the other.
     */
    private String bank_namea;
    private int account_type;
    private int is_default;
    private String qrcode_url;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getBank_namea() {
        return bank_namea;
    }

    public void setBank_namea(String bank_namea) {
        this.bank_namea = bank_namea;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

}
