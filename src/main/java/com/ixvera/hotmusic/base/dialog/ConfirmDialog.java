/*
 * Builds a centered confirm popup on XPopup's CenterPopupView, with a title, a message and up to
 * three buttons. The shorter constructors chain down to the seven-argument one, which only stores
 * the texts and the listener. The views are bound and filled later, in onCreate. The left button
 * only dismisses, the right one calls onConfirm and then dismisses, and the optional middle button
 * calls onBuy.
 */
package com.ixvera.hotmusic.base.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.ixvera.hotmusic.base.R;
import com.ixvera.hotmusic.base.databinding.DialogConfirmBinding;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class ConfirmDialog extends CenterPopupView {

    private String title;
    private String content;
    private String leftText;
    private String middleText;
    private String rightText;
    private Listener listener;
    private DialogConfirmBinding binding;

    /**
     * Shortest form: a fixed default title and fixed cancel/confirm labels, with no middle button.
     */
    public ConfirmDialog(Context context, String content, Listener listener) {
        this(context, "提示", content, "取消", "确定", listener);
    }

    public ConfirmDialog(Context context, String title, String content, String leftText, String rightText, Listener listener) {
        // Passes null as middleText, so onCreate hides the middle button.
        this(context, title, content, leftText, null, rightText, listener);
    }

    public ConfirmDialog(Context context, String title, String content, String leftText, String middleText, String rightText, Listener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.middleText = middleText;
        this.rightText = rightText;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_confirm;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogConfirmBinding.bind(getPopupImplView());
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.tvCancel.setText(leftText);
        binding.tvConfirm.setText(rightText);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });

        // TextUtils.isEmpty treats both null and "" as empty, so either one hides tvMiddle
        // together with vMiddle.
        if (TextUtils.isEmpty(middleText)) {
            binding.tvMiddle.setVisibility(GONE);
            binding.vMiddle.setVisibility(GONE);
        } else {
            binding.tvMiddle.setText(middleText);
            binding.tvMiddle.setVisibility(VISIBLE);
            binding.vMiddle.setVisibility(VISIBLE);
            // Unlike confirm, this click does not call dismiss, so the popup stays open after
            // onBuy.
            binding.tvMiddle.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBuy();
                }
            });
        }
    }

    @Override
    protected int getMaxWidth() {
        // Caps the width at 72% of the app screen width; for example, 1080 px gives (int) 777.6 =
        // 777.
        return (int) (ScreenUtils.getAppScreenWidth() * 0.72);
    }


    public interface Listener {
        void onConfirm();

        /**
         * A default no-op, so callers without a middle button implement only onConfirm.
         */
        default void onBuy() {
        }
    }
}
