/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: up to three linked wheels (the second lists the rows of the first's pick, the third those of the first two); returnData gives the listener the index picked in each. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] mWheels = new WheelView[3];
    /** A new pick in the first or second wheel refills the wheels after it. */
    private final WheelView.OnItemSelectedListener[] mFollow = {
            index -> fill(index, 0, 0), index -> fill(mWheels[0].getCurrentItem(), index, 0), null};
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(topBar());
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            mWheels[i] = new WheelView(context);
            style(mWheels[i]);
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        setContentView(root);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1 != null ? options1 : Collections.emptyList();
        mOptions2 = options2;
        mOptions3 = options3;
        mWheels[1].setVisibility(options2 != null ? View.VISIBLE : View.GONE);
        mWheels[2].setVisibility(options3 != null ? View.VISIBLE : View.GONE);
        fill(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        fill(option1, option2, option3);
    }

    public void setTitleText(String text) {
        mTitleView.setText(text);
    }

    /** Rows of each wheel for the picks before it, and the picks selected there. */
    private void fill(int option1, int option2, int option3) {
        option1 = show(0, mOptions1, option1);
        List<T> second = mOptions2 != null && option1 < mOptions2.size() ? mOptions2.get(option1) : null;
        option2 = show(1, second, option2);
        List<List<T>> thirdAll = mOptions3 != null && option1 < mOptions3.size() ? mOptions3.get(option1) : null;
        List<T> third = thirdAll != null && option2 < thirdAll.size() ? thirdAll.get(option2) : null;
        show(2, third, option3);
    }

    private int show(int index, List<T> items, int selected) {
        List<String> rows = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                rows.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        WheelView wheel = mWheels[index];
        wheel.setOnItemSelectedListener(null);
        wheel.setItems(rows);
        wheel.setCurrentItem(Math.max(0, Math.min(selected, rows.size() - 1)));
        wheel.setOnItemSelectedListener(mFollow[index]);
        return wheel.getCurrentItem();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The View argument is always null in this stub, while the library passes the view
            // whose click confirmed the pick.
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheels[0].getCurrentItem(),
                    mWheels[1].getCurrentItem(), mWheels[2].getCurrentItem(), null);
        }
    }
}
