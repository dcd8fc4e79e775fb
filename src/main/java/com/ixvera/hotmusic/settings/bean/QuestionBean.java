package com.ixvera.hotmusic.settings.bean;

import java.io.Serializable;

/**
 * A help question; content is HTML.
 */
public class QuestionBean implements Serializable {
    public String title;
    public String content;
}
