/*
 * A bottom sheet that renders a share poster and saves it to the photo album as a JPEG. The poster
 * shows the current user's avatar and name plus a product image, title and price. onCreate binds
 * the layout and fills it, and onClick handles close and save. Saving goes through the storage
 * permission: a confirm popup explains it first when it is not yet granted. The saved image is a
 * bitmap of llContent as it looks at the moment of the save.
 */
package com.ixvera.hotmusic.base.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.hotmusic.base.R;
import com.ixvera.hotmusic.base.databinding.DialogSharePosterBinding;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class PosterDialog extends BottomPopupView {
    private String img;
    private String name;
    private String price;
    private String shareLink;
    private DialogSharePosterBinding binding;

    public PosterDialog(Context context, String img, String name, String price, String shareLink) {
        super(context);
        this.img = img;
        this.name = name;
        this.price = price;
        this.shareLink = shareLink;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_poster;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogSharePosterBinding.bind(getPopupImplView());
        // The avatar URL and user name are read from the AccountManger singleton each time the
        // popup is created.
        ImageLoader.loadNetImage(getContext(), AccountManger.getInstance().getUserInfo().avatar, R.mipmap.ic_default_avatar, binding.civAvatar);
        binding.tvName.setText(AccountManger.getInstance().getUserName());
        ImageLoader.loadNetImage(getContext(), img, binding.rivImg);
        binding.tvCommodityTitle.setText(name);
        binding.tvPrice.setText(price);
        binding.ivClose.setOnClickListener(this::onClick);
        binding.tvSave.setOnClickListener(this::onClick);
    }

    /**
     * Public so it can be passed as a method reference. It dispatches on the view id, and any
     * other id does nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_save) {
            if (XXPermissions.isGrantedPermissions(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                saveImg();
            } else {
                // Explains the need in an XPopup confirm first; accepting it runs saveImg, which
                // makes the actual permission request.
                new XPopup.Builder(getContext())
                        .asConfirm("提示", "请授予存储权限，用于保存图片到相册", () -> saveImg()).show();
            }
        }
    }

    /**
     * Even when the permission is already granted, the request still runs, and the save happens in
     * onGranted: llContent is drawn to a bitmap, stored as a JPEG, a toast is shown and the popup
     * closes.
     */
    private void saveImg() {
        XXPermissions.with(getContext())
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        ImageUtils.save2Album(ConvertUtils.view2Bitmap(binding.llContent), Bitmap.CompressFormat.JPEG);
                        ToastUtils.showLong("图片已保存,请前往手机相册查看");
                        dismiss();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the denial is permanent. In that case the app's
                        // permission settings page is opened from the top activity; otherwise only
                        // a toast is shown.
                        if (never) {
                            ToastUtils.showLong("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(ActivityUtils.getTopActivity(), permissions);
                        } else {
                            ToastUtils.showLong("获取存储权限失败");
                        }
                    }
                });

    }
}
