/*
 * A dialog that shows withdrawal rules as a title plus content in an AgentWebView. The constructor
 * stores the title and content strings, and onCreate fills the views from them. Content that
 * starts with "http" is loaded as a page address. Any other non-empty content is rendered as an
 * HTML string. A close icon, a tap outside and the back key all dismiss it.
 */
package com.ixvera.hotmusic.wallet.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.hotmusic.wallet.R;
import com.just.agentweb.AgentWebView;

public class WithdrawalRulesDialog extends AlertDialog {
    Context mContext;

    private String title;
    /**
     * Either a URL or an HTML fragment; the prefix check in onCreate decides which.
     */
    private String connet;

    public WithdrawalRulesDialog(Context context, String title, String connet) {
        super(context, R.style.dialog_custom);
        mContext = context;
        this.connet = connet;
        this.title = title;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdrawal_rules);
        TextView tv_title = findViewById(R.id.tv_title);
        AgentWebView tv_connet = findViewById(R.id.tv_connet);
        ImageView iv_close = findViewById(R.id.iv_close);
        // An empty title leaves whatever text the layout defines.
        if (!StringUtils.isEmpty(title)) {
            tv_title.setText("" + title);
        }
        if (!StringUtils.isEmpty(connet)) {
            // Only the "http" prefix is tested, which also covers "https". Everything else goes
            // through loadDataWithBaseURL with no base URL, using the text/html MIME type and
            // UTF-8 encoding.
            if (!TextUtils.isEmpty(connet) && connet.startsWith("http")) {
                tv_connet.loadUrl(connet);  //链接
            } else {
                if (!TextUtils.isEmpty(connet))
                    tv_connet.loadDataWithBaseURL(null, connet, "text/html", "utf-8", null);  //富文本
            }
        }


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Transparent window background and cleared alt-focusable flag, as in the calendar dialog,
        // so only the layout draws and the window can work with the soft keyboard.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //点外部取消
        setCanceledOnTouchOutside(true);
        //点返回取消
        setCancelable(true);
        //监听返回键
        setOnKeyListener(new OnKeyListener() {
            // Back dismisses the dialog and consumes the key; other keys pass through with false.
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });


    }

    public void show() {
        super.show();
    }


    /**
     * Dismisses the dialog and ignores the passed view.
     */
    public void close(View view) {

        dismiss();

    }
}
