/*
 * Centered popup that shows the constructor's message in tvContent and closes when tv_know is
 * tapped. Its width is capped at 72% of the app screen width.
 */
package com.ixvera.hotmusic.base.dialog;

import android.content.Context;
import android.view.View;

import com.ixvera.hotmusic.base.R;
import com.ixvera.hotmusic.base.databinding.DialogSuccBinding;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class SuccDialog extends CenterPopupView {
    private DialogSuccBinding binding;
    private String content;

    public SuccDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_succ;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogSuccBinding.bind(getPopupImplView());
        binding.tvContent.setText(content);
        binding.tvKnow.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        if (view.getId() == R.id.tv_know) {
            dismiss();
        }
    }

    @Override
    protected int getMaxWidth() {
        // For example, a 1080 px app screen width gives 777.6, which the int cast truncates to
        // 777.
        return (int) (ScreenUtils.getAppScreenWidth() * 0.72);
    }
}
