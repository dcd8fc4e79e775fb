/*
 * Shows a two-button confirm dialog: the caller passes a title, both button labels and a listener
 * to show(String, String, String, OnItemClickListener), and a tap on either button reports left or
 * right to that listener and then closes the dialog. Views are looked up in onCreate, so they
 * exist only once the dialog has been shown.
 */
package com.ixvera.base.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvera.base.R;

public class CommonTwobtnDialog extends AlertDialog {
    private TextView txtTitle;
    private TextView txtTips;
    private Button btnLeft;
    private Button btnRight;
    private OnItemClickListener mListener;

    public CommonTwobtnDialog(Activity context) {
        // Uses the full-screen dialog style; tapping outside cancels the dialog without calling
        // the listener.
        super(context, R.style.Dialog_Fullscreen);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_btn);

        txtTitle = findViewById(R.id.txt_title);
        txtTips = findViewById(R.id.txt_tips);
        btnLeft = findViewById(R.id.btn_left);
        btnRight = findViewById(R.id.btn_right);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; the button still dismisses the dialog.
                if (mListener != null) {
                    mListener.left();
                }
                dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.right();
                }
                dismiss();
            }
        });
    }

    public void show(String title, String leftBtnTxt, String rightBtnTxt, OnItemClickListener listener) {
        // Must run first: the first show triggers onCreate, which assigns the views that the
        // setText calls below use.
        this.show();
        mListener = listener;
        txtTitle.setText(title);
        btnLeft.setText(leftBtnTxt);
        btnRight.setText(rightBtnTxt);
    }

    public interface OnItemClickListener {
        void left();

        void right();
    }
}
