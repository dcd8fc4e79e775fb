/*
 * Shows a non-cancelable alert with a title, a message and a define button that runs a callback
 * before closing. The constructor only stores the texts and the callback. onCreate inflates the
 * layout, fills each TextView only when its text is non-empty, and wires the buttons.
 * Touch-outside and cancel are switched off. The back key is caught separately and dismisses the
 * dialog directly.
 */
package com.ixvera.hotmusic.base.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.hotmusic.base.R;

public class LongRestrictDialog extends AlertDialog {
    Activity mActivity;
    /**
     * title
     */
    private String Title;
    /**
     * 提示信息
     */
    private String Comment;
    /**
     * 取消
     */
    private String Cancel;
    /**
     * 确定
     */
    private String Define;

    /**
     * Callback for the define button. If it is null, tapping the button only dismisses.
     */
    private setOnclick onclick;


    public LongRestrictDialog(Activity mActivity, String Title, String Comment, String Define, setOnclick onclick) {
        super(mActivity, R.style.dialog_custom);
        this.mActivity = mActivity;
        this.Title = Title;
        this.Comment = Comment;
        this.Define = Define;
        this.onclick = onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_long_dialog);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_comment = findViewById(R.id.tv_comment);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_define = findViewById(R.id.tv_define);
        // A null or empty text leaves whatever the layout already shows in that view.
        if (!TextUtils.isEmpty(Title)) {
            tv_title.setText(Title);
        }
        if (!TextUtils.isEmpty(Comment)) {
            tv_comment.setText(Comment);
        }
        // The cancel and define views are switched to VISIBLE only when their text is non-empty;
        // otherwise they keep the visibility set in the layout.
        if (!TextUtils.isEmpty(Cancel)) {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(Cancel);
        }
        if (!TextUtils.isEmpty(Define)) {
            tv_define.setVisibility(View.VISIBLE);
            tv_define.setText(Define);
        }

        // A listener is attached only when the view exists in the inflated layout.
        if (tv_define != null) {
            tv_define.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclick != null) {
                        onclick.setonclick();
                    }
                    dismiss();
                }
            });
        }
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // Color 0 gives a fully transparent window background, so only the layout's own drawing
        // shows. Clearing FLAG_ALT_FOCUSABLE_IM lets the window interact with an input method.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // setCancelable(false) stops BACK from cancelling, so this listener handles BACK itself.
        // It dismisses the dialog and returns true to consume the key; other keys fall through.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Takes a View so it can act as a click handler; the argument is ignored.
     */
    public void close(View v) {
        dismiss();
    }

    public interface setOnclick {
        void setonclick();
    }
}
