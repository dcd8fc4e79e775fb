/*
 * Holds an order message's title, content and creation time plus a nested goods object, each read
 * and written through plain accessors. goods is null until set, so code that shows the goods name
 * or thumbnail must check it first.
 */
package com.ixvera.hotmusic.message.bean;

/**
 * 订单消息
 */
public class OrderMessage {
    private String title;
    private String content;
    private String create_time;
    private GoodsBean goods;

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

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    /**
     * A static nested class, so it can be built without an OrderMessage instance; it carries only
     * the goods thumbnail and name as strings.
     */
    public static class GoodsBean {
        private String goods_thumb;
        private String goods_name;

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }
}
