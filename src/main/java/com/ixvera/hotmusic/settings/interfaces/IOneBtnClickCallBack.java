/*
 * Single no-argument callback method for a caller to run later.
 */
package com.ixvera.hotmusic.settings.interfaces;

public interface IOneBtnClickCallBack {
    void callBack();
}
