/*
 * Shows one notice (its time, title and HTML body) in a WebView. getBundleData reads an id and an
 * optional serialized NoticeMessage. initViewsAndEvents fills the views straight from that object
 * when it is present, and calls getNoticeDetail to fetch by id only when it is absent. After a
 * page finishes loading, CustomWebViewClient runs imgReset so images fit the view width.
 */
package com.ixvera.hotmusic.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvera.base.utils.HtmlUtils;
import com.ixvera.hotmusic.MessageRequestApi;
import com.ixvera.hotmusic.base.BaseStateActivity;
import com.ixvera.hotmusic.message.bean.MsgNewMsgBean;
import com.ixvera.hotmusic.message.bean.NoticeMessage;
import com.ixvera.hotmusic.message.databinding.ActivityNoticeDetailBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseBean;
import com.ixvera.network.noHttp.core.ICallback;

public class NoticeDetailActivity extends BaseStateActivity<ActivityNoticeDetailBinding> {
    private String msgId;
    private NoticeMessage noticeMessage;

    @Override
    protected void getBundleData(Bundle bundle) {
        msgId = bundle.getString("MSG_ID");
        // This is null when the caller passed only MSG_ID, which makes initViewsAndEvents fetch
        // the detail.
        noticeMessage = (NoticeMessage) bundle.getSerializable("data");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("\u8be6\u60c5", Title.BLACK_TITLE);
        // The content view shows at once; fetched fields fill in when the request returns.
        showContentView();
        WebSettings webSettings = binding.wvDet.getSettings();
        // JavaScript has to stay enabled for the image-resizing script injected by imgReset to
        // run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        binding.wvDet.setWebViewClient(new CustomWebViewClient());
        if (noticeMessage == null) {
            getNoticeDetail();
        } else {
            binding.tvNoticeDetailTime.setText(noticeMessage.getCreate_time());
            binding.tvNoticeDetailTitle.setText(noticeMessage.getTitle());
            // Empty content loads nothing, so the WebView stays blank.
            if (!TextUtils.isEmpty(noticeMessage.getContent()))
                binding.wvDet.loadDataWithBaseURL(null, HtmlUtils.webViewBreak(noticeMessage.getContent()), "text/html", "utf-8", null);
        }
    }

    @Override
    public void onClickEvent(View view) {
    }

    /**
     * Hooks page completion so that imgReset runs after each load, once the img elements exist in
     * the document.
     */
    public static class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset(view);
        }
    }

    /**
     * Injects a script that caps every img at the page width and sets its height to auto to keep
     * the aspect ratio; it returns at once for a null view.
     */
    public static void imgReset(WebView webView) {
        if (webView == null) return;
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    public void getNoticeDetail() {
        ProRequest.get(this)
                .setUrl(MessageRequestApi.getUrl("/api/m7440/64219c5dc8d0d"))
                .addParam("article_id", msgId)
                .build()
                .postAsync(true, new ICallback<BaseBean<MsgNewMsgBean>>() {
                    @Override
                    public void onSuccess(BaseBean<MsgNewMsgBean> bean) {
                        // A null bean, a failed status or missing data leaves the title, time and
                        // body empty.
                        if (bean == null || !bean.isSucc() || bean.data == null) return;
                        binding.tvNoticeDetailTime.setText(bean.data.getCreate_time());
                        binding.tvNoticeDetailTitle.setText(bean.data.getTitle());
                        if (!TextUtils.isEmpty(bean.data.getContent()))
                            binding.wvDet.loadDataWithBaseURL(null, HtmlUtils.webViewBreak(bean.data.getContent()), "text/html", "utf-8", null);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

}
