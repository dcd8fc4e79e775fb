/*
 * Holds one notice's aid, title, content, thumb and creation time, all as strings with plain
 * getters and setters. It implements Serializable, unlike MsgNewMsgBean, so a whole row can be put
 * into an Intent or Bundle extra and read back on another screen.
 */
package com.ixvera.hotmusic.message.bean;

import java.io.Serializable;

/**
 * A platform announcement or system message row.
 */
public class NoticeMessage implements Serializable {
    private String aid;
    private String title;
    private String content;
    private String thumb;
    private String create_time;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
