/*
 * Opens PictureSelector's full-screen preview over whichever activity is on top, wrapping each url
 * as a LocalMedia, starting at position and loading through GlideEngine.
 */
package com.ixvera.base.utils;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixvera.base.widget.selectorimage.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of images by address, from the screen on top.
 */
public class ImageShowUtils {

    public static void showImage(List<String> urls, int position) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String url : urls) {
            list.add(LocalMedia.generateHttpAsLocalMedia(url));
        }
        // ActivityUtils supplies the top activity, so callers pass no context.
        PictureSelector.create(ActivityUtils.getTopActivity())
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(position, false, list);
    }
}
