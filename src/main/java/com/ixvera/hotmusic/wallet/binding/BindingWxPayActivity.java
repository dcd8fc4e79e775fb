/*
 * Lets the user bind a WeChat account by entering a real name, an SMS code and a payment QR image.
 * On start it loads any existing wx binding to prefill the name and image, keeping the server URL
 * in imgUrl. Picking a new picture in the gallery replaces imgUrl with a local path, and
 * onActivityResult is the only place that sets photoInfo. On confirm, an imgUrl starting with
 * "http" is submitted directly, while anything else is uploaded first and the returned path is
 * submitted. The activity itself receives the submit result through getSucc and getError.
 */
package com.ixvera.hotmusic.wallet.binding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.widget.selectorimage.GlideEngine;
import com.ixvera.base.widget.selectorimage.PictureSelectorImageView;
import com.ixvera.base.widget.selectorimage.UpdatePhotoInfo;
import com.ixvera.hotmusic.base.BaseActivity;
import com.ixvera.hotmusic.base.interfaces.CommonBack;
import com.ixvera.hotmusic.base.manager.AccountManger;
import com.ixvera.hotmusic.base.utils.ossutils.ImageUploadUtils;
import com.ixvera.hotmusic.base.utils.ossutils.bean.ImageBean;
import com.ixvera.hotmusic.wallet.R;
import com.ixvera.hotmusic.wallet.bean.BindingAccBean;
import com.ixvera.hotmusic.wallet.bean.MineCodeResponse;
import com.ixvera.hotmusic.wallet.databinding.ActivityBindingWxPayBinding;
import com.ixvera.hotmusic.wallet.presenter.BindingAccPresenter;
import com.ixvera.hotmusic.wallet.presenter.MineCodePresenter;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 绑定微信
 */
public class BindingWxPayActivity extends BaseActivity<ActivityBindingWxPayBinding> implements CommonBack<BaseResponse> {
    /**
     * Set only when the user picks a new image. Together with imgUrl it tells whether any QR image
     * exists before submitting.
     */
    private UpdatePhotoInfo photoInfo;
    private BindingAccPresenter mPresenter;
    private MineCodePresenter codePresenter;
    /**
     * Holds either the QR URL returned by the server or the local path of a newly picked image.
     * The "http" prefix tells the two apart at confirm time.
     */
    private String imgUrl;


    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定微信");
        //手机号
        if (binding.tvPhone != null) {
            binding.tvPhone.setText(AccountManger.getInstance().getUserInfo().getMobile());
        }
        //请求验证码
        codePresenter = new MineCodePresenter(mActivity);
        mPresenter = new BindingAccPresenter(mActivity);
        // Fetches the current wx binding. On success the name field, the preview and imgUrl are
        // filled, so an unchanged image can be resubmitted without uploading. Errors are ignored,
        // which leaves the form blank.
        mPresenter.bindingAcc("wx", new CommonBack<BindingAccBean>() {
            @Override
            public void getSucc(BindingAccBean data) {
                if (data != null) {
                    binding.etName.setText(data.getReal_name());
                    ImageLoader.loadNetImage(BindingWxPayActivity.this, data.getQrcode_url(), binding.ivAddImg);
                    imgUrl = data.getQrcode_url();
                }

            }

            @Override
            public void getError(int code, String error) {

            }
        });

        setClick(binding.tvCode, binding.ivAddImg, binding.tvConfirm);
    }

    @Override
    public void onClickEvent(View view) {

        if (view.getId() == R.id.tv_code) {
            //请求验证码
            codePresenter.codeRequest(AccountManger.getInstance().getPhone(), "8",
                    new CommonBack<MineCodeResponse>() {
                        @Override
                        public void getSucc(MineCodeResponse data) {
                            if (data != null) {
                                showToast(data.msg);
                            }
                            // Only a successful send starts the countdown, which TimerUtil runs on
                            // the tvCode button.
                            if (data != null && data.isSucc()) {
                                TimerUtil timer = new TimerUtil(binding.tvCode);
                                timer.timers();
                            }
                        }

                        @Override
                        public void getError(int code, String error) {
                            showToast(error);
                        }
                    });
        } else if (view.getId() == R.id.iv_addImg) {
            //微信收款二维码
            if (XXPermissions.isGrantedPermissions(this, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {
                selectImg();
            } else {
                new XPopup.Builder(this).asConfirm("提示", "请授予相机和存储权限，用于选择或拍摄收款码", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        selectImg();
                    }
                }).show();
            }

        } else if (view.getId() == R.id.tv_confirm) {
            //确认绑定
            String name = binding.etName.getText().toString();
            String code = binding.edtCode.getText().toString().trim();

            // Checks run in the order name, code, image, and the first one that fails shows its
            // message and stops. The name field's hint text doubles as its error message. The name
            // is checked untrimmed, while the code is trimmed first.
            if (TextUtils.isEmpty(name)) {
                toast(binding.etName.getHint().toString());
                return;
            }
            if (StringUtils.isEmpty(code)) {
                toast("请输入验证码");
                return;
            }

            //是否修改图片
            if (photoInfo == null && TextUtils.isEmpty(imgUrl)) {
                toast("请选择收款二维码");
                return;
            }
            // A prefilled server URL is sent as it is, with the literal "1" as the fifth argument.
            // A local path has to be uploaded first.
            if (imgUrl.startsWith("http")) {
                mPresenter.getBindingAcc("wx", name, imgUrl, code, "1", "", "", this);
            } else {
                List<String> imagePath = new ArrayList<>();
                imagePath.add(imgUrl);
                // Uploads the one local image. The callback builds the submit request from the
                // paths the upload returns.
                ImageUploadUtils.getInstance().imageUplad(mActivity, imagePath, new CommonBack<List<ImageBean>>() {
                    @Override
                    public void getSucc(List<ImageBean> mData) {
                        String path = "";
                        // Joins the returned paths with commas: for example, paths a and b give
                        // "a,b". With the single image uploaded here, the result is just that
                        // image's path.
                        for (int i = 0; i < mData.size(); i++) {
                            if (i == 0) {
                                path = mData.get(0).getPath();
                            } else {
                                path = path + "," + mData.get(i).getPath();
                            }
                        }
                        //上传图片的地址
                        mPresenter.getBindingAcc("wx", name, path, code, "1", "", "", BindingWxPayActivity.this);
                    }

                    @Override
                    public void getError(int errorCode, String error) {
                        //上传失败时提示错误
                        toast(error);
                    }
                });
            }
        }


    }


    /**
     * 相册
     */
    private void selectImg() {
        // Opens a single-select image gallery with a camera entry, GIFs excluded and compression
        // applied. Request code 100 must match the check in onActivityResult.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .isPreviewZoomEffect(true)
                .setCompressEngine(new PictureSelectorImageView.ImageCompressEngine())
                .isGif(false)
                .forResult(100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores cancelled picks and results that carry other request codes.
        if (resultCode == RESULT_OK && requestCode == 100) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            // Each selected item overwrites photoInfo and imgUrl, so if several come back the last
            // one wins; single mode normally returns one. The preview then shows the local file.
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                UpdatePhotoInfo photoInfo = new UpdatePhotoInfo();
                photoInfo.localPath = media.getAvailablePath();
                this.photoInfo = photoInfo;
                imgUrl = photoInfo.localPath;
                ImageLoader.loadNetImage(this, photoInfo.localPath, binding.ivAddImg);
            }
        }
    }

    /**
     * Receives the bind result. The server message is toasted, and the screen closes only on
     * success, so after a failure the user can correct the form and retry.
     */
    @Override
    public void getSucc(BaseResponse data) {
        if (data != null) {
            toast(data.msg);
        }
        if (data != null && data.isSucc()) {
            finish();
        }
    }

    /**
     * Request errors are toasted and the form stays open.
     */
    @Override
    public void getError(int code, String error) {
        toast(error);

    }
}
