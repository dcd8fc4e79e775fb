package com.ixvera.hotmusic.user.bean;

import java.io.Serializable;

/**
 * One questionnaire question with its four answers. type "1" allows a single answer; result holds
 * the picked answers, comma-separated.
 */
public class SubjectBean implements Serializable {

    public String question;
    public String answera;
    public String answerb;
    public String answerc;
    public String answerd;
    public String type;
    public String result = "";
}
