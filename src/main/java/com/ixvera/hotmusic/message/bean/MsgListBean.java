/*
 * Holds the display fields of one message-centre row, with plain getters and setters and no logic.
 * The int fields typeid, thumbRes and num default to 0 and every String stays null until set, so
 * an unfilled row reads as zeros and nulls rather than failing.
 */
package com.ixvera.hotmusic.message.bean;

/**
 * One row of the message centre.
 */
public class MsgListBean {
    private String name;
    private int typeid;
    /**
     * An int counterpart to the String thumb below; both can be set on one row and this class does
     * not choose between them.
     */
    private int thumbRes;
    private String thumb;
    /**
     * Here new_msg is a single String, unlike the list of MsgNewMsgBean with the same name in
     * MessageBean.MsgTypeBean, so group data must be reduced to text before it fits this row.
     */
    private String new_msg;
    private String msg_time;
    private int num;
    private String member_id;
    private String service_phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public int getThumbRes() {
        return thumbRes;
    }

    public void setThumbRes(int thumbRes) {
        this.thumbRes = thumbRes;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getNew_msg() {
        return new_msg;
    }

    public void setNew_msg(String new_msg) {
        this.new_msg = new_msg;
    }

    public String getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }
}
