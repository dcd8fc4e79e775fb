/*
 * Static helpers that handle bad input leniently. Blank text or the word "null" counts as empty,
 * text that cannot be parsed becomes 0, and the formatters turn counts, durations and byte sizes
 * into display text.
 */
package com.ixvera.base.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String checks, number parsing and formatting.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty, and so does the word null in any case, for example
        // " NULL ".
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static int toInt(String str) {
        try {
            // Parses as a double, then truncates toward zero. So "3.9" gives 3 and "-2.5" gives
            // -2, while null, blank or malformed text gives 0.
            return (int) Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long toLong(String str) {
        try {
            return (long) Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    /**
     * 同时包含字母和数字
     */
    public static boolean containsLettersAndDigits(String str) {
        return str != null && Pattern.compile("[A-Za-z]").matcher(str).find() && Pattern.compile("\\d").matcher(str).find();
    }

    /**
     * 手机号中间四位打码
     */
    public static String desensitize(String mobile) {
        // Input shorter than eleven characters, or null, comes back unchanged. For example,
        // 13812345678 becomes 138****5678, and longer text keeps everything after its seventh
        // character.
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static String readValueFromUrlStrByParamName(String url, String name) {
        if (url == null || !url.contains("?")) {
            return "";
        }
        // Only the text after the first ? is split on &. The first pair with a matching name wins,
        // pairs without = or with an empty name are skipped, and values are returned without URL
        // decoding. For "a?x=1&y=2" and the name y, the result is "2".
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }

    public static String listToString(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    /**
     * 播放量：一万以上以"w"计
     */
    public static String getWanStr(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        // For example, 12345 gives 1.2345, which formats with at most one decimal as 1.2w, and
        // 20000 gives 2w.
        return new DecimalFormat("0.#").format(num / 10000.0) + "w";
    }

    /**
     * 秒 -> mm:ss
     */
    public static String secondConversionTime(int second) {
        // Minutes are not capped at 59, so 3725 seconds gives 62:05.
        return String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60);
    }

    public static String millisecondConversionTime(long millisecond) {
        // The sub-second remainder is dropped, so 61999 ms gives 01:01.
        return secondConversionTime((int) (millisecond / 1000));
    }

    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each unit is used until the value reaches 1024 of it. For example, 1536 gives 1.50KB and
        // 1048576 gives 1.00MB.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 金额的小数部分按比例缩小
     */
    public static SpannableString changTVsize(String value, float proportion) {
        if (value == null) {
            value = "";
        }
        SpannableString spannable = new SpannableString(value);
        int dot = value.indexOf('.');
        if (dot >= 0) {
            // Scales everything from the first dot onward, the dot included, so "12.50" keeps 12
            // at full size.
            spannable.setSpan(new RelativeSizeSpan(proportion), dot, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static SpannableString changTVsize(String value) {
        return changTVsize(value, 0.6f);
    }
}
