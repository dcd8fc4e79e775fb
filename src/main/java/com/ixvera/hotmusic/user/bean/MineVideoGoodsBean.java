/*
 * Holds a product linked to a video: thumbnail, name, id and two prices as strings.
 */
package com.ixvera.hotmusic.user.bean;

import java.io.Serializable;

public class MineVideoGoodsBean implements Serializable {
    public String thumb_url;
    public String shop_price;
    public String aid;
    public String market_price;
    public String name;

}
