/* Stand-in for Android-PickerView's WheelView (com.contrarywind.view), not served: one wheel column built on NumberPicker, with an optional label (on every row, or only on the selected row when isCenterLabel), and lines above and below the selected row. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private final List<String> mItems = new ArrayList<>();
    private final Paint mDividerPaint = new Paint();
    private String mLabel = "";
    private boolean mCenterLabel;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mTextColorCenter = 0xFF2A2A2A;
    private OnItemSelectedListener mListener;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setSelectionDividerHeight(0);
        setWillNotDraw(false);
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        super.setOnValueChangedListener((picker, oldVal, newVal) -> onSelected());
        applyColors();
        setItems(new ArrayList<>());
    }

    private void onSelected() {
        if (mCenterLabel) {
            showItems();
        }
        if (mListener != null) {
            mListener.onItemSelected(getValue());
        }
    }

    /** The rows; an empty list shows one blank row. */
    public void setItems(List<String> items) {
        if (!items.isEmpty() && items.equals(mItems)) {
            return;
        }
        mItems.clear();
        mItems.addAll(items);
        int value = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, mItems.size() - 1));
        setWrapSelectorWheel(false);
        super.setValue(Math.min(value, getMaxValue()));
        showItems();
    }

    private void showItems() {
        String[] texts = new String[Math.max(1, mItems.size())];
        texts[0] = "";
        for (int i = 0; i < mItems.size(); i++) {
            texts[i] = mItems.get(i) + (!mCenterLabel || i == getValue() ? mLabel : "");
        }
        setDisplayedValues(texts);
    }

    public int getCurrentItem() {
        return getValue();
    }

    /**
     * This stub routes the change through setValue, so the OnItemSelectedListener hears about it,
     * unlike the library's WheelView, whose setCurrentItem does not call that listener.
     */
    public void setCurrentItem(int index) {
        setValue(index);
    }

    /** A change made by code is reported like one made by scrolling. */
    @Override
    public void setValue(int value) {
        int old = getValue();
        super.setValue(value);
        if (getValue() != old) {
            onSelected();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
        showItems();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        mCenterLabel = isCenterLabel;
        showItems();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        applyColors();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    /** NumberPicker paints every row in one colour; the selected row is its EditText, coloured apart. */
    private void applyColors() {
        setTextColor(mTextColorOut);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                ((EditText) getChildAt(i)).setTextColor(mTextColorCenter);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float top = getHeight() / 3f;
        canvas.drawLine(0, top, getWidth(), top, mDividerPaint);
        canvas.drawLine(0, 2 * top, getWidth(), 2 * top, mDividerPaint);
    }
}
