package com.ixvera.hotmusic.base;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvera.hotmusic.base.bean.TreatyBean;
import com.ixvera.hotmusic.base.databinding.ActivityWebViewBinding;

/**
 * 通用网页：extras "title" + "link"（网址或HTML内容），或 "TreatyBean"
 */
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    private String title;
    private String link;

    @Override
    protected void getBundleData(Bundle extras) {
        TreatyBean bean = (TreatyBean) extras.getSerializable("TreatyBean");
        if (bean != null) {
            title = bean.getName();
            link = bean.getContent();
        } else {
            title = extras.getString("title");
            link = extras.getString("link");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(title);
        // With no content, only the title is set and the page stays blank.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (link.startsWith("http://") || link.startsWith("https://")) {
            binding.webView.loadUrl(link);
        } else {
            binding.webView.loadDataWithBaseURL(null, link, "text/html", "utf-8", null);
        }
    }
}
