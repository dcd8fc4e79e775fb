/*
 * Serializable row with public name, content and status strings and no accessors.
 */
package com.ixvera.hotmusic.wallet.bean;

import java.io.Serializable;

/**
 * @Description 银行卡选择
 */
public class WithdrawConnetBean implements Serializable {
    public String name;
    public String content;
    public String status;
}
