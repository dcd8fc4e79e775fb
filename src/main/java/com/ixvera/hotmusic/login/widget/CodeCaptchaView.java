/*
 * Compound view for entering an image captcha. It inflates an input field, an image, a web view
 * and a reset label, then asks the server for a captcha and loads the returned picture into the
 * image. Nothing is fetched while the view is being built. A picture appears only after a caller
 * invokes setCodeImage or the user taps the reset label, and each time this sends a new request.
 * getText returns what the user typed.
 */
package com.ixvera.hotmusic.login.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.hotmusic.LoginRequestApi;
import com.ixvera.hotmusic.base.http.MyBaseResponse;
import com.ixvera.hotmusic.login.R;
import com.ixvera.hotmusic.login.bean.CaptchaImageData;
import com.ixvera.hotmusic.login.utils.MineWebViewSetting;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class CodeCaptchaView extends LinearLayout {

    private Context mContext;

    private ImageView imgCaptcha;
    private WebView webCaptcha;

    private TextView tvCodeReset;

    private MineWebViewSetting webViewSetting;
    private EditText edCode;

    public CodeCaptchaView(Context context) {
        super(context);
        inflateView(context);
    }

    public CodeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public CodeCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    public CodeCaptchaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateView(context);
    }

    /**
     * All four constructors call this, so every way of creating the view ends with the same child
     * references and click listener. Inflating with attachToRoot true adds the layout under this
     * LinearLayout and returns this view, which is why the findViewById lookups on the result
     * work.
     */
    private void inflateView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_code_captcha, this, true);
        edCode = view.findViewById(R.id.edt_code);
        webCaptcha = view.findViewById(R.id.web_captcha);
        imgCaptcha = view.findViewById(R.id.img_captcha);
        tvCodeReset = view.findViewById(R.id.tv_code_reset);

        webViewSetting = new MineWebViewSetting(context, webCaptcha);

        // Tapping the reset label sends the whole request again, so the picture is replaced by a
        // new captcha.
        tvCodeReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setCodeImage();
            }
        });
    }

    /**
     * 设置图片验证码
     */
    public void setCodeImage() {
        getImageUrl();
    }

    /**
     * Returns the trimmed input, or an empty string if the field was never bound, so callers
     * always get a non-null value.
     */
    public String getText() {
        if (null == edCode) {
            return "";
        }
        return edCode.getText().toString().trim();
    }

    public void getImageUrl() {
        // The cast needs the view to have been created with an Activity context; any other context
        // type throws ClassCastException here.
        ProRequest.get((Activity) mContext)
                .setUrl(LoginRequestApi.getUrl("/api/m7440/6596587a6de9c"))
                .build()
                .postAsync(true, new ICallback<MyBaseResponse<CaptchaImageData>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<CaptchaImageData> dataInfo) {
                        // A missing body or data keeps the current picture; otherwise the img
                        // value goes through LoginRequestApi.getImageUrl before loading.
                        if (dataInfo != null && dataInfo.data != null) {
                            ImageLoader.loadNetImage(mContext, LoginRequestApi.getImageUrl(dataInfo.data.img), imgCaptcha);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


}
