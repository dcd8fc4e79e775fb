/*
 * Receives an agreement's title and content through agreementCallBack.
 */
package com.ixvera.hotmusic.base.bean;

public interface IAgreementView {
    void agreementCallBack(TreatyBean bean);
}
