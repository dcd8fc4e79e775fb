/*
 * Holds one message's title, content and two creation-time strings, create_time and
 * create_time_text, with plain accessors. The two time fields sit side by side and nothing here
 * derives one from the other, so each must be filled by whoever builds the object.
 */
package com.ixvera.hotmusic.message.bean;

/**
 * One message of a message-centre group, also the notice detail.
 */
public class MsgNewMsgBean {
    private String title;
    private String content;
    private String create_time;
    private String create_time_text;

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time_text() {
        return create_time_text;
    }

    public void setCreate_time_text(String create_time_text) {
        this.create_time_text = create_time_text;
    }
}
