/*
 * History entry whose content is fixed at construction, while showDel is a mutable flag that
 * starts false.
 */
package com.ixvera.hotmusic.search.bean;

public class SearchHistoryBean {
    private String content;
    private boolean showDel;

    public SearchHistoryBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }
}
