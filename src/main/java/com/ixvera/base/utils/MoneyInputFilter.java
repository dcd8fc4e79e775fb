/*
 * Checks the text a field would hold after each edit and drops the edit, by returning an empty
 * string, unless it is a plain decimal number with at most two fraction digits that does not
 * exceed an optional ceiling. Returning null keeps the edit.
 */
package com.ixvera.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most two decimals, no leading dot, and not above the maximum (when set).
 */
public class MoneyInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;
    /**
     * A negative value turns the ceiling off.
     */
    private double maxValue = -1;

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This builds the post-edit text. For example, with dest "12.3" and "4" typed at the end,
        // the result is "12.34".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("^\\d+(\\.\\d{0," + DECIMAL_DIGITS + "})?$")) {
            return "";
        }
        if (maxValue >= 0 && Double.parseDouble(result) > maxValue) {
            return "";
        }
        return null;
    }
}
