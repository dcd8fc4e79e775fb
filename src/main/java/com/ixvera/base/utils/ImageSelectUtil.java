/*
 * Opens the PictureSelector gallery for picking one image or one video, and converts the selection
 * result into UpdatePhotoInfo entries. Image pickers load thumbnails through Glide, attach a crop
 * engine and leave GIFs out. The Activity overloads check permissions first and, when any is
 * missing, show a two-button dialog whose right button opens the same picker. Results arrive
 * either through the listener or as an activity result under requestCode, which parseData then
 * reads.
 */
package com.ixvera.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.ixvera.base.ui.CommonTwobtnDialog;
import com.ixvera.base.widget.selectorimage.GlideEngine;
import com.ixvera.base.widget.selectorimage.ImageCropEngine;
import com.ixvera.base.widget.selectorimage.UpdatePhotoInfo;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectUtil {

    /**
     * 选择图片，结果通过回调返回
     */
    public static void selectImg(Context context, OnResultCallbackListener<LocalMedia> listener) {
        // Listener overload: no permission check, no camera entry in the grid, and a crop engine
        // built with its default constructor.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(new ImageCropEngine())
                .isGif(false)
                .forResult(listener);
    }

    public static void selectImg(Activity context, int requestCode) {
        // Both storage read and write must be granted for the picker to open directly; if either
        // is missing, the dialog below is shown.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            PictureSelector.create(context)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(false)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setCropEngine(new ImageCropEngine())
                    .isGif(false)
                    .forResult(requestCode);
        } else {
            new CommonTwobtnDialog(context)
                    .show("存储权限：选择相册上传图片获取相册存储权限", "取消", "同意",
                            new CommonTwobtnDialog.OnItemClickListener() {
                                // The right ("同意") button opens the picker straight away; no
                                // permission request is made from this method.
                                @Override
                                public void right() {
                                    PictureSelector.create(context)
                                            .openGallery(SelectMimeType.ofImage())
                                            .isDisplayCamera(false)
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .setSelectionMode(SelectModeConfig.SINGLE)
                                            .setCropEngine(new ImageCropEngine())
                                            .isGif(false)
                                            .forResult(requestCode);

                                }

                                // The left ("取消") button does nothing here, so no picker is
                                // opened.
                                @Override
                                public void left() {

                                }
                            });
        }
    }

    public static void selectImg(Activity context, int requestCode, int type, int whRatio) {
        // The camera permission is added to the check because this overload shows a camera entry
        // in the gallery grid (isDisplayCamera(true)).
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            PictureSelector.create(context)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(true)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setCropEngine(new ImageCropEngine(type, whRatio))
                    .isGif(false)
                    .forResult(requestCode);
        } else {
            new CommonTwobtnDialog(context)
                    .show("存储权限：选择相册上传图片获取相册存储权限\n相机权限：拍照上传图片获取相机权限", "取消", "同意",
                            new CommonTwobtnDialog.OnItemClickListener() {
                                @Override
                                public void right() {
                                    PictureSelector.create(context)
                                            .openGallery(SelectMimeType.ofImage())
                                            .isDisplayCamera(true)
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .setSelectionMode(SelectModeConfig.SINGLE)
                                            .setCropEngine(new ImageCropEngine(type, whRatio))
                                            .isGif(false)
                                            .forResult(requestCode);

                                }

                                @Override
                                public void left() {

                                }
                            });
        }
    }

    /**
     * Video selection has no permission check and sets no crop engine, unlike the image overloads.
     */
    public static void selectVideo(Context context, int requestCode) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofVideo())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isGif(false)
                .forResult(requestCode);
    }

    /**
     * Reads the selection from the result Intent returned under the requestCode used by selectImg
     * or selectVideo.
     */
    public static ArrayList<UpdatePhotoInfo> parseData(Context context, Intent data) {
        ArrayList<UpdatePhotoInfo> list = new ArrayList<>();
        List<LocalMedia> media = PictureSelector.obtainSelectorList(data);
        // An empty selection returns an empty list without any toast.
        if (media.size() != 0) {
            UpdatePhotoInfo photoInfo;
            for (int i = 0; i < media.size(); i++) {
                LocalMedia info = media.get(i);
                photoInfo = new UpdatePhotoInfo();
                // The path is chosen in a fixed priority: the cropped file if the item was cut,
                // else the compressed file, else the original real path.
                if (info.isCut()) {
                    photoInfo.localPath = info.getCutPath();
                } else {
                    if (info.isCompressed()) {
                        photoInfo.localPath = info.getCompressPath();
                    } else {
                        photoInfo.localPath = info.getRealPath();
                    }
                }
                // Integer division turns the byte size into whole kilobytes, e.g. 2,560,000 bytes
                // gives 2500, while any size under 1024 bytes gives 0.
                photoInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(context, photoInfo.localPath) / 1024);
                photoInfo.duration = info.getDuration();//时长
                // A zero size shows a toast and returns only the entries added before this one;
                // later items in the selection are not examined.
                if (photoInfo.photoSize == 0) {
                    ToastUtils.show(context, "所选图片已损坏");
                    return list;
                }
                list.add(photoInfo);
            }
        }
        return list;
    }
}
