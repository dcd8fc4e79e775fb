/*
 * Builds a vertical, centered tab from a 15sp title, read from android:text, and a 20×3 dp bar
 * placed 4 dp below it. setChecked switches both parts between the checked look (dark bold title,
 * bar shown) and the unchecked look (grey regular title, bar hidden), and setData sets the title
 * and the state together.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tab: its title (android:text in the layout, or setData) over an underline that shows while
 * the tab is checked.
 */
public class TabView extends LinearLayout {

    private final TextView tvTitle;
    private final View vLine;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Sizes are given in dp and multiplied by density, so at a density of 3 the bar is 60×9 px
        // with a 12 px gap above it.
        float density = getResources().getDisplayMetrics().density;
        tvTitle = new TextView(context);
        tvTitle.setTextSize(15);
        // Only android:text is read from the attributes, and the array is recycled as soon as the
        // value is taken.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvTitle.setText(a.getText(0));
        a.recycle();
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        vLine = new View(context);
        vLine.setBackgroundColor(Color.parseColor("#FF5A3C"));
        LayoutParams lineParams = new LayoutParams((int) (20 * density), (int) (3 * density));
        lineParams.topMargin = (int) (4 * density);
        addView(vLine, lineParams);
        // Every tab starts unchecked until setChecked or setData changes it.
        setChecked(false);
    }

    public void setData(String title, boolean checked) {
        tvTitle.setText(title);
        setChecked(checked);
    }

    public void setChecked(boolean checked) {
        tvTitle.setTextColor(Color.parseColor(checked ? "#333333" : "#999999"));
        tvTitle.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // INVISIBLE rather than GONE keeps the bar's space, so the tab's height stays the same
        // when it is checked.
        vLine.setVisibility(checked ? VISIBLE : INVISIBLE);
    }
}
