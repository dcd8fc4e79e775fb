/*
 * Serializable pair of public int fields that are read and set directly, without accessors.
 */
package com.ixvera.hotmusic.wallet.bean;

import java.io.Serializable;

/**
 * @Description :检查支付密码和登录密码是否存在
 */
public class PasswordStatus implements Serializable {
    public int is_password;
    public int is_pay_password;
}
