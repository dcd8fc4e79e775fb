/*
 * Lets a screen pick up to three images. refresh rebuilds the row from selectList, with one 80 dp
 * cell per path plus an add tile while fewer than three are held. The add tile opens
 * PictureSelector with Glide loading and the nested compression engine. The screen must forward
 * its onActivityResult here so that returned paths are appended, and tapping an image drops it and
 * rebuilds the row. ImageCompressEngine downsamples each source on a background thread and reports
 * each output on the main thread.
 */
package com.ixvera.base.widget.selectorimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.imageload.ImageLoader;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of picked images followed by an add tile: the tile opens the gallery (requestCode given by
 * the screen, which passes its onActivityResult on), a tap on an image removes it.
 */
public class PictureSelectorImageView extends LinearLayout {

    /**
     * The cap on held paths is enforced twice: by the gallery's maximum selection and again when
     * results arrive.
     */
    private static final int MAX_COUNT = 3;
    private final List<String> selectList = new ArrayList<>();
    private final int cellSize;
    private boolean isCamera;
    /**
     * This must match the code the gallery is opened with, because onActivityResult ignores any
     * other code; setRequestCode changes both.
     */
    private int requestCode = PictureConfig.CHOOSE_REQUEST;

    public PictureSelectorImageView(Context context) {
        this(context, null);
    }

    public PictureSelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        cellSize = (int) (80 * getResources().getDisplayMetrics().density);
        refresh();
    }

    public void setCamera(boolean camera) {
        isCamera = camera;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public List<String> getSelectsImageList() {
        // Returns a copy, so callers cannot change the list behind the row.
        return new ArrayList<>(selectList);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other requests, cancelled picks and results without data are ignored.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        for (LocalMedia media : PictureSelector.obtainSelectorList(data)) {
            // The size check drops items beyond three even if the picker returns more.
            if (selectList.size() < MAX_COUNT) {
                selectList.add(media.getAvailablePath());
            }
        }
        refresh();
    }

    private void openGallery() {
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(isCamera)
                .setMaxSelectNum(MAX_COUNT - selectList.size())
                .setCompressEngine(new ImageCompressEngine())
                .isGif(false)
                .forResult(requestCode);
    }

    private void refresh() {
        // Every child is removed and rebuilt, so each call creates one view per path plus the
        // tile.
        removeAllViews();
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        for (String path : selectList) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                // remove(Object) drops the first equal path, so if two entries are identical, only
                // one goes per tap.
                selectList.remove(path);
                refresh();
            });
            LayoutParams params = new LayoutParams(cellSize, cellSize);
            params.rightMargin = margin;
            addView(imageView, params);
            ImageLoader.loadNetImage(getContext(), path, imageView);
        }
        // The add tile disappears at three images and comes back once one is removed.
        if (selectList.size() < MAX_COUNT) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(28);
            add.setTextColor(Color.parseColor("#BFBFBF"));
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(Color.parseColor("#F5F5F5"));
            add.setOnClickListener(v -> openGallery());
            addView(add, new LayoutParams(cellSize, cellSize));
        }
    }

    /**
     * Compression for PictureSelector: each image is scaled to at most 1280 px on its long side and
     * written as JPEG into the cache directory; a failed one is handed back without a path.
     */
    public static class ImageCompressEngine implements CompressFileEngine {

        /**
         * Upper bound in px for the long side of the decoded bitmap.
         */
        private static final int MAX_SIDE = 1280;

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // Bound to the main looper, so each callback reaches the picker on the main thread
            // even though the loop runs on a worker thread.
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                for (Uri uri : source) {
                    String out = compress(context, uri);
                    // the picker knows a file by its path, anything else by its uri
                    String key = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
                    // One callback is posted per source, in source order, keyed as the picker
                    // expects.
                    main.post(() -> call.onCallback(key, out));
                }
            }).start();
        }

        private static String compress(Context context, Uri uri) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions and allocates no pixels.
                options.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                options.inSampleSize = 1;
                // The sample size doubles until the long side fits. For a 4000×3000 source, 4000/2
                // = 2000 is still over 1280, but 4000/4 = 1000 fits, so inSampleSize is 4 and the
                // image decodes at 1000×750. Because only powers of two are used, the result can
                // fall well under the cap.
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                Bitmap bitmap;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap == null) {
                    return null;
                }
                // Combining the millisecond time with the uri hash keeps the names of different
                // images apart when several are written in the same run.
                File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
