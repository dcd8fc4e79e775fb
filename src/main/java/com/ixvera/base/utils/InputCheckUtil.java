package com.ixvera.base.utils;

import android.text.TextUtils;

/**
 * Checks of typed input.
 */
public class InputCheckUtil {

    /**
     * 11 digits starting with 1.
     */
    public static boolean checkPhoneNum(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1\\d{10}$");
    }

    /**
     * Letters and digits only, with at least one of each.
     */
    public static boolean isLetterDigit(String str) {
        return !TextUtils.isEmpty(str) && str.matches("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z0-9]+$");
    }
}
