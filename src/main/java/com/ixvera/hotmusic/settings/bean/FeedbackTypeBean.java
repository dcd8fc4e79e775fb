/*
 * Holds one selectable type: an aid, a label stored under title or name, and a select flag.
 */
package com.ixvera.hotmusic.settings.bean;

import java.io.Serializable;

/**
 * A feedback or report type. Feedback types carry a name, report types a title.
 */
public class FeedbackTypeBean implements Serializable {
    private String aid;
    private String title;
    private String name;
    /**
     * Defaults to false; callers set it to mark this entry as chosen.
     */
    private boolean select;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
