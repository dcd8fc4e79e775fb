/*
 * Serializable node of a category tree: each entry carries an aid, title and thumb, may hold child
 * entries of the same type in children, and keeps a selection flag in isSelect.
 */
package com.ixvera.hotmusic.music.bean;

import java.io.Serializable;
import java.util.List;

public class MusicTypeBean implements Serializable {
    private String aid;
    private String title;
    private String thumb;
    /**
     * Null until setChildren is called, because nothing here creates an empty list, so code
     * walking the tree must check for null.
     */
    private List<MusicTypeBean> children;
    private boolean isSelect;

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<MusicTypeBean> getChildren() {
        return children;
    }

    public void setChildren(List<MusicTypeBean> children) {
        this.children = children;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
