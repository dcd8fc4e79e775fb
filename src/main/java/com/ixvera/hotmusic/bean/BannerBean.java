/*
 * Reply holding the image list for the home banner. Each entry gives only a thumb address, and
 * data stays null when the reply carries none.
 */
package com.ixvera.hotmusic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The splash and guide image list: the whole reply, images in data.
 */
public class BannerBean implements Serializable {
    /**
     * code and msg are public and read without getters; only data goes through accessors.
     */
    public int code;
    public String msg;
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String thumb;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
