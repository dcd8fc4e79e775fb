/*
 * Serializable holder for two int values, hf_ali and hf_wx.
 */
package com.ixvera.hotmusic.member.bean;

import java.io.Serializable;

public class PayTypeConfigData implements Serializable {

    public int hf_ali;
    public int hf_wx;
}
