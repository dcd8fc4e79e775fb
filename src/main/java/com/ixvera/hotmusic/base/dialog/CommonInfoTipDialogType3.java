/*
 * Shows a tip dialog with a plain title, an HTML-formatted body and a close icon. The setters only
 * store text in fields. show() pushes that text into the views that initView bound earlier. The
 * nested Builder collects the same two strings, then creates, fills and shows a dialog in one
 * step.
 */
package com.ixvera.hotmusic.base.dialog;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import com.ixvera.hotmusic.base.BaseDialog;
import com.ixvera.hotmusic.base.R;

public class CommonInfoTipDialogType3 extends BaseDialog{
    /**
     * Both views are assigned in initView, and show() dereferences both, so initView has to run
     * before show().
     */
    private TextView tvTitle,tvContent;
    private String titleText,contentText;

    public CommonInfoTipDialogType3(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_info_tip_type_3;
    }

    /**
     * 设置Title的内容
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * 设置Content显示的内容
     */
    public CommonInfoTipDialogType3 setContentText(String contentText) {
        this.contentText=contentText;
        return this;
    }

    @Override
    protected void initView() {
        tvTitle=findViewById(R.id.tv_title);
        tvContent=findViewById(R.id.tv_content);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        tvTitle.setText(titleText);
        // A null body is set as empty text instead of being passed to Html.fromHtml; any other
        // string is parsed as HTML, so tags such as <b> become styling.
        if (contentText==null){
            tvContent.setText("");
        } else {
            tvContent.setText(Html.fromHtml(contentText));
        }
        super.show();
    }

    public static class Builder {
        private String contentText,titleText;
        public Activity mContext;

        public Builder(Activity activity) {
            this.mContext = activity;
        }

        public CommonInfoTipDialogType3.Builder setContentText(String contentText) {
            this.contentText=contentText;
            return this;
        }

        public CommonInfoTipDialogType3.Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }


        /**
         * Each call creates and shows a new dialog and returns the builder rather than the dialog.
         */
        public Builder build() {
            CommonInfoTipDialogType3 dialog = new CommonInfoTipDialogType3(mContext);
            dialog.setContentText(contentText);
            dialog.setTitleText(titleText);
            dialog.show();
            return this;
        }
    }
}
