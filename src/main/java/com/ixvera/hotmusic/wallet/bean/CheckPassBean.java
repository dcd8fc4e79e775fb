/*
 * Holds one integer, falg, read and written through its two accessors.
 */
package com.ixvera.hotmusic.wallet.bean;

public class CheckPassBean {
    private int falg;

    public int getFalg() {
        return falg;
    }

    public void setFalg(int falg) {
        this.falg = falg;
    }
}
