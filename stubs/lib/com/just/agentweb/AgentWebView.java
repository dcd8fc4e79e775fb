/* Stand-in for AgentWeb (com.just.agentweb), not served: its WebView, of which the app calls loadUrl and loadDataWithBaseURL. */
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AgentWebView extends WebView {

    public AgentWebView(Context context) {
        super(context);
    }

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
