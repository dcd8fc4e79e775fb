package com.ixvera.hotmusic.base.utils.ossutils.bean;

import java.io.Serializable;

/**
 * An uploaded image: path is its address on the server, thumb its thumbnail.
 */
public class ImageBean implements Serializable {

    private String path;
    private String thumb;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
