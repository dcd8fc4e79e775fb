/*
 * Callback pair for a dialog's left and right button clicks.
 */
package com.ixvera.hotmusic.base.interfaces;

public interface IDialogListener {
    void leftClick();
    void rightClick();
}
