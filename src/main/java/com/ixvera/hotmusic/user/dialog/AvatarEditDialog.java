/*
 * Shows a bottom dialog whose take-picture and select-photo rows close it and then call back
 * through setClick. Cancel only closes it.
 */
package com.ixvera.hotmusic.user.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.ixvera.hotmusic.base.BaseDialog;
import com.ixvera.hotmusic.user.R;
import com.ixvera.hotmusic.user.databinding.DialogPictureCameraViewBinding;

/**
 * Bottom sheet for a new avatar: take a picture or pick one from the album. The edit row shows only
 * when isEdit is true.
 */
public class AvatarEditDialog extends BaseDialog<DialogPictureCameraViewBinding> {

    private setClick mClick;

    /**
     * binding is used right after super(context), so the base class must have created it by then.
     */
    public AvatarEditDialog(Activity context, boolean isEdit, setClick click) {
        super(context);
        mClick = click;
        // editPictures and linePictures are shown or hidden together from the one flag.
        binding.editPictures.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        binding.linePictures.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        setWindow(Gravity.BOTTOM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_picture_camera_view;
    }

    @Override
    protected void initView() {
        binding.takePictures.setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so whatever the callback opens starts
            // with the dialog already closed. click must be non-null.
            dismiss();
            mClick.onCamera();
        });
        binding.selectPhoto.setOnClickListener(v -> {
            dismiss();
            mClick.onSelect();
        });
        binding.selectCancel.setOnClickListener(v -> dismiss());
    }

    public interface setClick {
        void onSelect();

        void onCamera();
    }
}
