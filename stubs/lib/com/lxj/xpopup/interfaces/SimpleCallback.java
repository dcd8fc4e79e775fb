/* Stand-in for XPopup (com.lxj.xpopup), not served: the popup life-cycle callback set by XPopup.Builder.setPopupCallback. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {

    /** Called once the popup has closed, by dismiss(), back or a touch outside. */
    public void onDismiss(BasePopupView popupView) {
    }
}
