/*
 * Adds no behaviour to AppCompatSeekBar. Its constructors pass straight through, so dragging and
 * every other behaviour come from the stock seek bar.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Play progress bar that the user can drag.
 */
public class MyProgressBar extends AppCompatSeekBar {

    public MyProgressBar(Context context) {
        super(context);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
