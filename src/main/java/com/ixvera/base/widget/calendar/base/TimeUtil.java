package com.ixvera.base.widget.calendar.base;

import java.util.Locale;

/**
 * Time spans as text.
 */
public class TimeUtil {

    /**
     * A span in milliseconds as HH:mm:ss, or mm:ss under an hour; negative spans count as 0.
     */
    public static String getGapTime(long time) {
        long seconds = Math.max(0, time) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }
}
