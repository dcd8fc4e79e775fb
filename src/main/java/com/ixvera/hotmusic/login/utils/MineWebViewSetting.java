/*
 * Configures a WebView for showing either web pages or raw HTML. The constructor applies the
 * settings at once and installs a client that caps image widths after each load and hands non-http
 * links to other apps. synCookies is the entry point for loading content. It copies the cookies
 * already stored for the URL, clears the whole cookie store, writes the saved cookies back under
 * that URL, and then loads it.
 */
package com.ixvera.hotmusic.login.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class MineWebViewSetting {

    private WebView webView;
    private Context mContext;
    private WebSettings webSettings;
    /**
     * Holds the cookies read in synCookies until the removeAllCookies callback writes them back;
     * it is reassigned on each call.
     */
    private Map<String, String> cookieMap;

    public MineWebViewSetting(Context mContext, WebView webView) {
        this.mContext = mContext;
        this.webView = webView;

        // Settings take effect inside the constructor, so webView must be non-null when it is
        // passed in.
        setWeb();
    }

    public void setWeb() {
        webSettings = webView.getSettings();
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255


        webSettings.setJavaScriptEnabled(true);//设置是否支持js
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Remote debugging of web contents follows the app's debuggable flag, so only debuggable
        // builds allow it. The setting is global to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(
                (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDefaultTextEncodingName("utf-8");
        // Pages are always fetched from the network, never from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);

        webView.setWebViewClient(new CustomWebViewClient());
    }

    class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Image resizing runs after every finished load, including the loads started by
            // synCookies and by followed links.
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL that does not start with http, such as tel: or a custom scheme, goes to
            // another app as a browsable VIEW intent. Clearing the component and selector stops
            // the intent from targeting a specific component. If no app accepts it, the exception
            // is printed and the page stays as it is.
            if (!url.startsWith("http")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //处理普通的网页链接
                webView.loadUrl(url);
            }

            // Returning true tells the WebView not to load the URL itself, so every navigation
            // goes through the branches above.
            return true;
        }
    }

    //	cookie  处理
    public void synCookies(String url) {
        // url is also the content: an http(s) address is loaded with its cookies kept, while any
        // other non-empty string is rendered as HTML at double text size. An empty or null url
        // does nothing.
        if (TextUtils.isEmpty(url)){
            return;
        }
        try {
            cookieMap = new HashMap<String, String>();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Cookies for this URL are read before clearing, because removeAllCookies wipes them
            // for every site.
            String oldCookies = cookieManager.getCookie(url);
            cookieMap = getCookieMap(cookieMap, oldCookies);
            cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {

                }
            });
            // Writing the cookies back and loading the URL happen inside the removal callback, so
            // they run only after the store is cleared. A restored cookie keeps only name=value
            // and loses attributes such as expiry or path.
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {
                    for (Map.Entry<String, String> entry :cookieMap.entrySet()){
                        cookieManager.setCookie(url, entry.getKey()+"="+entry.getValue());
                    }
                    // flush persists the restored cookies to storage.
                    cookieManager.flush();
                    if (webView != null) {
                        if (url.startsWith("http")) {
                            webView.loadUrl(url);
                        } else {
                            // The 200 text zoom doubles the text size and stays on the shared
                            // settings for later loads.
                            webSettings.setTextZoom(200);
                            // The null base URL leaves relative links in the HTML with nothing to
                            // resolve against.
                            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void imgReset() {
        if (null == webView) {
            return;
        }
        // The injected script caps every img at the page width and keeps its aspect ratio by
        // setting its height to auto.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                " img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    /**
     * Parses a Cookie header string into the given map and returns that same map. Only the first
     * '=' splits each pair, so "a=1; b=x=y" stores a as 1 and b as x=y.
     */
    public Map<String, String> getCookieMap(Map<String, String> cookies, String oldCookies) {
        try {
            if (!TextUtils.isEmpty(oldCookies)) {
                String[] cookieArray = oldCookies.split(";");
                int length = cookieArray.length;
                for (int i = 0; i < length; i++) {
                    // A segment with no '=' gives -1 and substring throws. The catch absorbs this,
                    // so pairs already parsed stay and later ones are skipped.
                    int indexEquel = cookieArray[i].indexOf("=");
                    String key = cookieArray[i].substring(0, indexEquel);
                    String value = cookieArray[i].substring(indexEquel + 1);
                    // A repeated name keeps the last value seen.
                    cookies.put(key.trim(), value.trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookies;
    }

}
