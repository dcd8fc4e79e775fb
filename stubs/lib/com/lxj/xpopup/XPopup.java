/* Stand-in for XPopup (com.lxj.xpopup), not served: the builder that sets a popup's options and shows it. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    /**
     * This Builder keeps only the popup callback and the two soft-input flags; XPopup's own
     * Builder has many more options, such as dismissOnTouchOutside and hasShadowBg.
     */
    public static class Builder {
        private final Context context;
        private SimpleCallback callback;
        private boolean autoOpenSoftInput;
        private boolean autoFocusEditText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            this.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder autoFocusEditText(boolean autoFocusEditText) {
            this.autoFocusEditText = autoFocusEditText;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(callback, autoOpenSoftInput, autoFocusEditText);
            return popupView;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asCustom(new ConfirmPopupView(context, title, content, confirmListener));
        }
    }
}
