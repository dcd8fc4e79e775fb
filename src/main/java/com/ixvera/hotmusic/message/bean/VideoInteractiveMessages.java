/*
 * Holds one interaction message as eight strings: the ids order_sn and user_id, the sender's
 * nickname and head_img, the video_image, and the title, content and creation time. Each field has
 * a plain getter and setter and nothing is derived or checked, so any missing value simply reads
 * as null.
 */
package com.ixvera.hotmusic.message.bean;

/**
 * 评论、点赞、收藏消息: order_sn is the video, user_id the user who sent it.
 */
public class VideoInteractiveMessages {
    private String order_sn;
    private String user_id;
    private String user_nickname;
    /**
     * head_img and video_image are separate strings, so the sender's picture and the video's
     * picture are loaded independently and either can be null while the other is set.
     */
    private String head_img;
    private String video_image;
    private String title;
    private String content;
    private String create_time;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getVideo_image() {
        return video_image;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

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
}
