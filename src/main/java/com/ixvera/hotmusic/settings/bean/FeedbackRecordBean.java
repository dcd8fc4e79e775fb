/*
 * Holds one feedback record as getters and setters over server fields: contact, type, creation
 * time, reply, body and thumb.
 */
package com.ixvera.hotmusic.settings.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One sent feedback with the platform's reply; thumb holds the image addresses.
 */
public class FeedbackRecordBean implements Serializable {
    private String contact;
    private String type;
    /**
     * Kept as the server's string; no date parsing happens here.
     */
    private String create_time;
    /**
     * Spelled replay here and in getReplay and setReplay, so a rename must change all three
     * together.
     */
    private String replay;
    private String body;
    private ArrayList<String> thumb;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReplay() {
        return replay;
    }

    public void setReplay(String replay) {
        this.replay = replay;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Returns the list typed as Object, so callers must cast it to a list of strings before
     * reading entries, even though setThumb takes an ArrayList<String>.
     */
    public Object getThumb() {
        return thumb;
    }

    public void setThumb(ArrayList<String> thumb) {
        this.thumb = thumb;
    }
}
