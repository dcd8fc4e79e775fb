/* Stand-in for XPopup (com.lxj.xpopup), not served: a popup view that inflates getImplLayoutId() into itself and shows itself in an android.app.Dialog. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

public abstract class BasePopupView extends FrameLayout {
    private SimpleCallback popupCallback;
    private boolean autoOpenSoftInput;
    private boolean autoFocusEditText;
    private Dialog dialog;
    private View implView;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setOptions(SimpleCallback popupCallback, boolean autoOpenSoftInput, boolean autoFocusEditText) {
        this.popupCallback = popupCallback;
        this.autoOpenSoftInput = autoOpenSoftInput;
        this.autoFocusEditText = autoFocusEditText;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** 0 leaves the width as the layout asks. */
    protected int getMaxWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public View getPopupImplView() {
        return implView;
    }

    /**
     * The popup appears and disappears with no animation, unlike XPopup, which animates it by
     * default, so onShow runs as soon as the Dialog is shown.
     */
    public BasePopupView show() {
        if (dialog == null) {
            implView = createImplView();
            addView(implView);
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getPopupGravity());
            // a layout that fills its width gets getMaxWidth() (or the screen), one that wraps is only capped by it
            boolean fill = getPopupGravity() == Gravity.BOTTOM
                    || implView.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
            int max = getMaxWidth();
            window.setLayout(!fill ? ViewGroup.LayoutParams.WRAP_CONTENT : max > 0 ? max : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setOnShowListener(d -> {
                onShow();
                View editText = autoFocusEditText ? findEditText(this) : null;
                if (editText != null) editText.requestFocus();
                View focused = findFocus();
                if (autoOpenSoftInput && focused != null) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    focused.post(() -> imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT));
                }
            });
            dialog.setOnDismissListener(d -> {
                onDismiss();
                if (popupCallback != null) popupCallback.onDismiss(this);
            });
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxWidth();
        if (max > 0 && MeasureSpec.getSize(widthMeasureSpec) > max) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
