/*
 * Serializable holder for a music file: its path and its duration, which the field note gives in
 * seconds, each read and written through plain accessors.
 */
package com.ixvera.hotmusic.music.bean;

import java.io.Serializable;

public class MusicFileBean implements Serializable {
    private String path;
    //时长(秒)
    private int duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
