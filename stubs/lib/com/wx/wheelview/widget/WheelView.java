/* Stand-in for WheelView (com.wx.wheelview), not served: a wheel built on NumberPicker over the items of its ArrayWheelAdapter; the style sets the selected row's and the other rows' text size and colour, the skin whether lines frame the selected row. */
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

public class WheelView<T> extends NumberPicker {
    public enum Skin {
        Common, Holo, None
    }

    /** Sizes in sp. textAlpha applies to the rows other than the selected one. */
    public static class WheelViewStyle {
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        public int textSize = 16;
        public int selectedTextSize = 16;
        public float textAlpha = 1f;
    }

    private final int mDividerHeight;
    private ArrayWheelAdapter<T> mAdapter;
    private WheelViewStyle mStyle = new WheelViewStyle();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        mDividerHeight = getSelectionDividerHeight();
        applyStyle();
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        mAdapter = adapter;
        refresh();
    }

    public void setWheelData(List<T> list) {
        if (mAdapter == null) {
            mAdapter = new ArrayWheelAdapter<>(getContext());
        }
        mAdapter.setData(list);
        refresh();
    }

    private void refresh() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = String.valueOf(mAdapter.getItem(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(false);
    }

    /** The selected item, or null when there are none. */
    public T getSelectionItem() {
        return mAdapter == null || mAdapter.getCount() == 0 ? null : mAdapter.getItem(getValue());
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public void setSkin(Skin skin) {
        setSelectionDividerHeight(skin == Skin.None ? 0 : mDividerHeight);
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        applyStyle();
    }

    /** NumberPicker paints every row alike; the selected row is its EditText, styled apart. */
    private void applyStyle() {
        int alpha = Math.round(Color.alpha(mStyle.textColor) * mStyle.textAlpha);
        setTextColor((mStyle.textColor & 0x00FFFFFF) | (alpha << 24));
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mStyle.textSize, getResources().getDisplayMetrics()));
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                EditText selected = (EditText) getChildAt(i);
                selected.setTextColor(mStyle.selectedTextColor);
                selected.setTextSize(TypedValue.COMPLEX_UNIT_SP, mStyle.selectedTextSize);
            }
        }
    }
}
