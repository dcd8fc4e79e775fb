/*
 * Wraps an HTML fragment into a complete page for display: getHtmlData adds a viewport meta tag
 * and a style that scales images to full width, then passes the body through webViewBreak, which
 * adds word-break:break-all to its paragraphs so long unbroken text wraps.
 */
package com.ixvera.base.utils;

import android.text.TextUtils;

public class HtmlUtils {
    /**
     * 生成二次封装的完整html
     */
    public static String getHtmlData(String body) {
        // A non-empty body without "<p>" becomes one paragraph, which webViewBreak then styles; an
        // empty body is not wrapped here.
        if (!TextUtils.isEmpty(body) && !body.contains("<p>")) {
            body = "<p>" + body + "</p>";
        }
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head>";
        return head + "<body>" + webViewBreak(body) + "</body></html>";
    }

    /**
     * 给段落加上 word-break:break-all 样式；
     * 没有成对的段落标签（或内容过短）时整体包一层带该样式的段落
     */
    public static String webViewBreak(String responseText) {
        if (responseText == null) {
            return responseText;
        }

        // Input of at most 7 characters is wrapped whole, so "<p></p>" (7 characters) gets an
        // outer styled paragraph instead of having its tag rewritten.
        if (responseText.length() <= 7) {
            return "<p style=\"word-break:break-all\">" + responseText + "</p>";
        }

        if (!responseText.contains("<p>")) {
            responseText = "<p style=\"word-break:break-all\">"
                    + responseText + "</p>";
        } else {
            if (responseText.contains("</p>")) {
                // Only bare "<p>" tags are rewritten; a tag with attributes such as "<p class=x>"
                // keeps its own styling.
                responseText = responseText.replaceAll("<p>",
                        "<p style=\"word-break:break-all\">");
            } else {
                responseText = "<p style=\"word-break:break-all\">"
                        + responseText + "</p>";
            }
        }
        return responseText;
    }
}
