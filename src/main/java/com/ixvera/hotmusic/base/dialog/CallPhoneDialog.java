/*
 * Centre popup that shows a phone number and lets the user open the dialer with it or cancel.
 */
package com.ixvera.hotmusic.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixvera.hotmusic.base.R;
import com.ixvera.hotmusic.base.databinding.DialogCallPhoneBinding;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 拨打客服电话
 */
public class CallPhoneDialog extends CenterPopupView {
    private DialogCallPhoneBinding binding;
    private String tel;

    public CallPhoneDialog(Context context, String tel) {
        super(context);
        this.tel = tel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_call_phone;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The popup inflates getImplLayoutId into the impl view, so binding can only happen here,
        // after that view exists.
        binding = DialogCallPhoneBinding.bind(getPopupImplView());
        binding.tvPhone.setText(tel);
        binding.tvCancel.setOnClickListener(this::onClick);
        binding.tvCall.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        if (view.getId() == R.id.tv_call) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            // ACTION_DIAL only fills in the dialer. The new-task flag lets the start work when the
            // context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
        // Both buttons close the popup; only tv_call opens the dialer first.
        dismiss();
    }

    @Override
    protected int getMaxWidth() {
        // Width is capped at 72% of the app screen width, truncated, so 1080 px gives 777.
        return (int) (ScreenUtils.getAppScreenWidth() * 0.72);
    }
}
