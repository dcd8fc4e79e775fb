/*
 * A view that acts as its own text editor. It reports itself as one, supplies a numeric-password
 * InputConnection, and gathers digits from the soft keyboard (commitText) and from hardware keys
 * (onKeyDown) into a buffer capped at six. Each accepted change repaints six boxes with a dot for
 * every typed digit and notifies the listener. A tap focuses the view and asks the input method to
 * show the keyboard.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Six-box numeric password input: typed digits show as dots, the listener hears every change and the
 * sixth digit (passwordComplete).
 */
public class PasswordView extends View {

    private static final int PASSWORD_LENGTH = 6;
    /**
     * Holds digits only, never more than six. add, delete and clearPassword are the only methods
     * that change it.
     */
    private final StringBuilder password = new StringBuilder();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private PasswordListener listener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view must be focusable in touch mode so that requestFocus on a tap works and key
        // events arrive here.
        setFocusable(true);
        setFocusableInTouchMode(true);
        boxPaint.setStyle(Paint.Style.STROKE);
        // The box outline is 1dp wide.
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.parseColor("#BFBFBF"));
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    public String getPassword() {
        return password.toString();
    }

    /**
     * Empties the buffer and fires passwordClear, not passwordChange.
     */
    public void clearPassword() {
        password.setLength(0);
        invalidate();
        if (listener != null) {
            listener.passwordClear();
        }
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only when the finger lifts, and returns true for every event so the whole gesture
        // stays with this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The numeric password type asks the input method for a digit keyboard.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // Passing false gives the connection no editable buffer of its own, so typed text reaches
        // the view only through the overrides below.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Keeps only the digits of the committed text. For example, committing "12a3" adds
                // 1, 2 and 3, and each digit is still subject to add's cap.
                for (int i = 0; i < text.length(); i++) {
                    if (Character.isDigit(text.charAt(i))) {
                        add(text.charAt(i));
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Removes one digit, whatever lengths the input method asks to delete.
                delete();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Maps the key code to its digit, so KEYCODE_7 gives '7'.
            add((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (listener != null) {
                // Reports the current text together with whether all six digits have been entered.
                listener.keyEnterPress(getPassword(), password.length() == PASSWORD_LENGTH);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void add(char digit) {
        // Digits past the sixth are dropped without any callback.
        if (password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(digit);
        invalidate();
        if (listener != null) {
            listener.passwordChange(getPassword());
            // passwordComplete fires right after passwordChange when the sixth digit arrives.
            // Deleting a digit and typing it again fires it again.
            if (password.length() == PASSWORD_LENGTH) {
                listener.passwordComplete();
            }
        }
    }

    private void delete() {
        if (password.length() == 0) {
            // When the buffer is empty, there is nothing to delete and no callback fires.
            return;
        }
        password.deleteCharAt(password.length() - 1);
        invalidate();
        if (listener != null) {
            listener.passwordChange(getPassword());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the box outlines from being cut at the view edges.
        float half = boxPaint.getStrokeWidth() / 2;
        // Splits the width, less one stroke, into six equal boxes. For example, 303px with a 3px
        // stroke gives 50px boxes.
        float box = (getWidth() - boxPaint.getStrokeWidth()) / PASSWORD_LENGTH;
        float height = getHeight() - boxPaint.getStrokeWidth();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            rect.set(half + i * box, half, half + (i + 1) * box, half + height);
            canvas.drawRect(rect, boxPaint);
            if (i < password.length()) {
                // Draws a dot in each filled box, with a radius of one eighth of the box's smaller
                // side.
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(box, height) / 8, dotPaint);
            }
        }
    }

    public interface PasswordListener {
        void passwordComplete();

        void keyEnterPress(String password, boolean isComplete);

        void passwordChange(String password);

        void passwordClear();
    }
}
