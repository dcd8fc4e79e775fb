/* Stand-in for DslTabLayout (com.angcyo.tablayout), not served: a row of child tabs; a tap selects one (View.setSelected) and tells the listener. */
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DslTabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private OnTabSelectedListener listener;
    private int currentItem = -1;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the tab at index; the listener hears of it only when notify is true. */
    public void setCurrentItem(int index, boolean notify) {
        if (index < 0 || index >= getChildCount() || index == currentItem) return;
        currentItem = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (notify && listener != null) listener.onTabSelected(index);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setCurrentItem(0, false);
    }
}
