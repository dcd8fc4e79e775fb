/*
 * Test helper that runs Robolectric's paused main looper until a condition holds, failing after
 * ten seconds. It also reads the text of the latest toast, including one that shows its own view
 * instead of plain text.
 */
package com.ixvera.hotmusic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper until a condition holds: requests answer on other threads and post back.
 */
public final class Idle {

    private Idle() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Queued main-thread tasks run first, then a 10 ms sleep lets background threads post
            // more work before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs any tasks queued after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast, also of one that shows its own view (blankj's ToastUtils). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        return text != null || toast == null ? text : textIn(toast.getView());
    }

    /**
     * Depth-first search that returns the first TextView's text in the tree, or null when the tree
     * holds none.
     */
    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
