/*
 * Single-method callback invoked when the one button is clicked.
 */
package com.ixvera.hotmusic.base.interfaces;

/**
 * des    点击事件接口回调
 */
public interface IOneBtnClickCallBack {
    void callBack();
}
