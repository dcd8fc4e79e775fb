/*
 * Does PictureSelector's crop step inside the app without opening a crop screen. onStartCrop
 * decodes the source, cuts a centered rectangle in the configured ratio, writes it as JPEG to the
 * destination uri and delivers an activity result to the fragment. On success the result carries
 * the output uri and size. Any exception turns into a crop-error result that carries the
 * exception.
 */
package com.ixvera.base.widget.selectorimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crop for PictureSelector: cuts the middle of the image to the aspect ratio aspectX:aspectY (none
 * given: the whole image), writes it to the destination and hands it back as the crop result.
 */
public class ImageCropEngine implements CropFileEngine {

    /**
     * These are the ratio terms; if either one is zero or negative, the whole image is kept.
     */
    private final int aspectX;
    private final int aspectY;

    public ImageCropEngine() {
        this(0, 0);
    }

    public ImageCropEngine(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Context context = fragment.requireContext();
        Intent result = new Intent();
        int resultCode = Activity.RESULT_OK;
        try {
            Bitmap source;
            try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IllegalArgumentException("not an image: " + srcUri);
            }
            int width = source.getWidth();
            int height = source.getHeight();
            if (aspectX > 0 && aspectY > 0) {
                // Comparing cross-products avoids division. For a 4000×3000 image at 1:1, 4000*1 >
                // 3000*1, so width becomes 3000*1/1 = 3000 and the crop is 3000×3000.
                if (width * aspectY > height * aspectX) {
                    width = height * aspectX / aspectY;
                } else {
                    height = width * aspectY / aspectX;
                }
            }
            // Each offset is half of the amount trimmed on that axis, so the 3000-wide crop of a
            // 4000-wide image starts at x = 500.
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            try (OutputStream out = context.getContentResolver().openOutputStream(destinationUri)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            result.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
            result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, width);
            result.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, height);
        } catch (Exception e) {
            resultCode = Crop.RESULT_CROP_ERROR;
            result.putExtra(Crop.EXTRA_ERROR, e);
        }
        // The code is copied into an effectively final local so the lambda can capture it.
        int code = resultCode;
        // The result is posted to the main looper, so the fragment receives it after onStartCrop
        // has returned.
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, result));
    }
}
