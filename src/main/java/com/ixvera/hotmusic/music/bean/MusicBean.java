/*
 * Serializable value object for a music item, holding ids, titles, artwork, VIP timing, purchase
 * flags and a nested file bean. The accessors are plain except for two: getFile never returns
 * null, and is_needmoney is stored as text but read as an int.
 */
package com.ixvera.hotmusic.music.bean;

import com.ixvera.base.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class MusicBean implements Serializable {
    private String aid;
    private String title;
    private String author;
    private String thumb;
    private String musictype_title;
    /**
     * Read through getFile, which fills this in when it is empty.
     */
    private MusicFileBean file;
    private String label;
    /**
     * Not created lazily, so getImage_label can return null.
     */
    private List<String> image_label;
    /**
     * Unlike the other flags, vip is kept as a string.
     */
    private String vip;
    private int vip_starttime;
    private int vip_listentime;
    private String lyric;
    private int is_collection;
    private int looknum;
    private String category;
    private int is_buy;
    private String price;
    /**
     * Stored as text; getIs_needmoney converts it with StringUtils.toInt, while the setter still
     * takes a String.
     */
    private String is_needmoney;

    public int getLooknum() {
        return looknum;
    }

    public void setLooknum(int looknum) {
        this.looknum = looknum;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getMusictype_title() {
        return musictype_title;
    }

    public void setMusictype_title(String musictype_title) {
        this.musictype_title = musictype_title;
    }

    /**
     * Creates and keeps an empty MusicFileBean on first access, so callers can chain on the result
     * without a null check.
     */
    public MusicFileBean getFile() {
        if (file == null) file = new MusicFileBean();
        return file;
    }

    public void setFile(MusicFileBean file) {
        this.file = file;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<String> getImage_label() {
        return image_label;
    }

    public void setImage_label(List<String> image_label) {
        this.image_label = image_label;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public int getVip_starttime() {
        return vip_starttime;
    }

    public void setVip_starttime(int vip_starttime) {
        this.vip_starttime = vip_starttime;
    }

    public int getVip_listentime() {
        return vip_listentime;
    }

    public void setVip_listentime(int vip_listentime) {
        this.vip_listentime = vip_listentime;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    /**
     * Parses the stored text on each call; what null or non-numeric text gives depends on
     * StringUtils.toInt.
     */
    public int getIs_needmoney() {
        return StringUtils.toInt(is_needmoney);
    }

    public void setIs_needmoney(String is_needmoney) {
        this.is_needmoney = is_needmoney;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
