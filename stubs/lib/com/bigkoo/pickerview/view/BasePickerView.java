/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: shows a picker's view in a dialog at the bottom of the screen. The built-in top bar's views carry the library's ids (rv_topbar, btnCancel, tvTitle, btnSubmit), looked up by name in the app's resources, so findViewById finds them. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    private final Dialog mDialog;
    private View mContent;
    protected TextView mTitleView;

    protected BasePickerView(PickerOptions options) {
        context = options.context;
        mPickerOptions = options;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void setContentView(View content) {
        mContent = content;
        mDialog.setContentView(content);
        mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The id the app's resources give the name, as the library's merged resources would. */
    protected int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** Cancel on the left, the title in the middle, confirm (returnData, then dismiss) on the right. */
    protected View topBar() {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        RelativeLayout bar = new RelativeLayout(context);
        bar.setId(id("rv_topbar"));
        TextView cancel = new TextView(context);
        cancel.setId(id("btnCancel"));
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(cancel, lp);
        mTitleView = new TextView(context);
        mTitleView.setId(id("tvTitle"));
        mTitleView.setText(mPickerOptions.textContentTitle);
        mTitleView.setPadding(pad, pad, pad, pad);
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(mTitleView, lp);
        TextView submit = new TextView(context);
        submit.setId(id("btnSubmit"));
        submit.setText("确定");
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(submit, lp);
        return bar;
    }

    protected void style(WheelView wheel) {
        wheel.setTextColorOut(mPickerOptions.textColorOut);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.isCenterLabel(mPickerOptions.isCenterLabel);
    }

    /** Hands the selection to the listener. */
    public abstract void returnData();

    public View findViewById(int id) {
        return mContent.findViewById(id);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
