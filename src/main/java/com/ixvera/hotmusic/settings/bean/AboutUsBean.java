/*
 * Holds the about-us reply: the inherited code and msg, plus a data object carrying the logo and
 * the text.
 */
package com.ixvera.hotmusic.settings.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

/**
 * The about-us reply: the logo and the text.
 */
public class AboutUsBean extends BaseResponse {

    /**
     * Nested payload; the reply status lives in the inherited fields, not here.
     */
    public AboutData data;

    public static class AboutData implements Serializable {
        private String logo;
        private String content;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
