/*
 * Keeps the current choice in isMale. select updates that field together with the selected state
 * of both options, and the choice is reported only on confirm.
 */
package com.ixvera.hotmusic.user.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.ixvera.hotmusic.base.BaseDialog;
import com.ixvera.hotmusic.user.R;
import com.ixvera.hotmusic.user.databinding.DialogSexBinding;

/**
 * Gender picker: 男 or 女, reported on confirm (true for 男).
 */
public class SexDialog extends BaseDialog<DialogSexBinding> {

    private OnSexListener mListener;
    private boolean isMale = true;

    public SexDialog(Activity context, OnSexListener listener) {
        super(context);
        mListener = listener;
        setWindow(Gravity.BOTTOM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sex;
    }

    @Override
    protected void initView() {
        // Preselects the first option each time initView runs, so a fresh view starts at true.
        select(true);
        binding.tvBoy.setOnClickListener(v -> select(true));
        binding.tvGril.setOnClickListener(v -> select(false));
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            // The listener is called before dismiss, and cancel reports nothing. The listener must
            // be non-null.
            mListener.onSex(isMale);
            dismiss();
        });
    }

    private void select(boolean male) {
        isMale = male;
        binding.tvBoy.setSelected(male);
        binding.tvGril.setSelected(!male);
    }

    public interface OnSexListener {
        void onSex(boolean isMale);
    }
}
