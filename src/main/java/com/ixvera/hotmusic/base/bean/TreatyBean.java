package com.ixvera.hotmusic.base.bean;

import java.io.Serializable;

/**
 * An agreement: its title and its content (HTML or a link).
 */
public class TreatyBean implements Serializable {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
