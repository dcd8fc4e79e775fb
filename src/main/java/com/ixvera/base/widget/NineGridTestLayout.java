/*
 * Lays out up to nine image children as square cells in three columns, with a 4dp gap between
 * them. setUrlList copies at most nine urls, rebuilds one ImageView per url and starts loading
 * each with the current radius. onMeasure sizes the cells from the given width, and onLayout
 * places them row by row. A tap reports the cell index and the internal url list.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.base.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine images in a three-column grid of square cells; a tap hands the tapped index and the
 * whole list to the listener.
 */
public class NineGridTestLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;
    /**
     * This is 4dp in pixels, fixed at construction.
     */
    private final int spacing;
    /**
     * The radius is read only when setUrlList creates the views, so it must be set before that
     * call.
     */
    private int radius;
    private final List<String> urlList = new ArrayList<>();
    private ImageLoaderListener listener;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOnImageLoaderListener(ImageLoaderListener listener) {
        this.listener = listener;
    }

    public void setUrlList(List<String> urls) {
        urlList.clear();
        // Urls beyond the ninth are dropped. urls must not be null.
        for (int i = 0; i < urls.size() && i < MAX_COUNT; i++) {
            urlList.add(urls.get(i));
        }
        removeAllViews();
        for (int i = 0; i < urlList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Copying the index into a final local gives each click lambda its own index.
            final int position = i;
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    // Passes urlList itself, which the next setUrlList call clears and refills.
                    listener.onLoadImgList(position, urlList);
                }
            });
            addView(imageView);
            ImageLoader.displayRound(getContext(), imageView, urlList.get(i), radius);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The cell side splits the width left after padding and two gaps. For example, 330px with
        // no padding and 12px spacing gives (330-24)/3 = 102.
        int cell = (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
        // Uses ceiling division, so 4 children make 2 rows and 0 children make 0 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // With 2 rows of 102px, the height is 2*102 + 12 = 216 before padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            // Child i sits in column i % 3 and row i / 3, so index 4 lands in row 1, column 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    public interface ImageLoaderListener {
        void onLoadImgList(int position, List<String> imgList);
    }
}
