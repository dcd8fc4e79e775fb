/*
 * Groups two MsgTypeBean entries, article and message, each with a name, a count and a list of
 * MsgNewMsgBean items. Getters hand back the stored objects themselves, so changes made through
 * them show in this bean.
 */
package com.ixvera.hotmusic.message.bean;

import java.util.List;

/**
 * Message-centre summary: the platform announcement group and the system message group.
 */
public class MessageBean {
    private MsgTypeBean article;
    private MsgTypeBean message;

    public MsgTypeBean getArticle() {
        return article;
    }

    public void setArticle(MsgTypeBean article) {
        this.article = article;
    }

    public MsgTypeBean getMessage() {
        return message;
    }

    public void setMessage(MsgTypeBean message) {
        this.message = message;
    }

    /**
     * Shared shape of both groups; num is an int that defaults to 0 and new_msg stays null until
     * set, so readers must handle a missing list rather than assume an empty one.
     */
    public static class MsgTypeBean {
        private String name;
        private int num;
        private List<MsgNewMsgBean> new_msg;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<MsgNewMsgBean> getNew_msg() {
            return new_msg;
        }

        public void setNew_msg(List<MsgNewMsgBean> new_msg) {
            this.new_msg = new_msg;
        }
    }
}
