/* Stand-in for XPopup (com.lxj.xpopup), not served: the title / content / 取消 / 确定 popup that XPopup.Builder.asConfirm shows. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
    }

    @Override
    protected View createImplView() {
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * dp);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * dp);
        root.setBackground(background);

        // A null or empty title still gets its own row here, whereas XPopup's confirm popup hides
        // the title view when the title is empty.
        TextView tvTitle = text(title, 18, Color.BLACK);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle);
        TextView tvContent = text(content, 15, Color.DKGRAY);
        tvContent.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(tvContent);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        TextView tvCancel = text("取消", 15, Color.GRAY);
        TextView tvConfirm = text("确定", 15, Color.parseColor("#1E88E5"));
        tvCancel.setPadding(pad, pad / 2, pad, pad / 2);
        tvConfirm.setPadding(pad, pad / 2, 0, pad / 2);
        buttons.addView(tvCancel);
        buttons.addView(tvConfirm);
        root.addView(buttons);

        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
        return root;
    }

    private TextView text(CharSequence text, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
