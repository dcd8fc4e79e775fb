/*
 * Room entity for the play_song table that also serves as a Serializable song model for the UI.
 * aid is the non-null primary key and defaults to an empty string. Fields marked @Ignore
 * (is_video, isSelect, is_buy, is_needmoney, price) exist only in memory and are not stored in the
 * table. isVip and isCollection turn int flags into booleans, and getLabel and getImage_label
 * replace null with empty values.
 */
package com.ixvera.hotmusic.music.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "play_song")
public class PlaySongBean implements Serializable {
    /**
     * Room requires a non-null primary key; the empty-string default keeps a fresh bean valid, but
     * two beans left at the default share one key.
     */
    @PrimaryKey
    @NonNull
    private String aid = "";
    private int duration;
    private int vip;
    private int vip_starttime;
    private int vip_listentime;
    private int is_collection;
    //标签
    private String label = "";
    private List<String> image_label = new ArrayList<>();

    private String song_name = "";
    //歌手名
    private String author_name = "";
    //歌曲封面
    private String img = "";
    //真实歌曲地址
    private String play_url = "";
    //看过
    private int looknum;
    @Ignore
    private int is_video;
    /**
     * Unlike the other strings, lyric has no default, so it may be null.
     */
    private String lyric;
    @Ignore
    private boolean isSelect = false;
    private boolean is_local;
    private boolean is_download;
    private long add_time;
    private long update_time;
    /**
     * The purchase fields are ignored by Room, so they hold values only while this in-memory bean
     * lives.
     */
    @Ignore
    private int is_buy;
    @Ignore
    private int is_needmoney;
    @Ignore
    private String price;
    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public boolean isIs_local() {
        return is_local;
    }

    public void setIs_local(boolean is_local) {
        this.is_local = is_local;
    }

    public boolean isIs_download() {
        return is_download;
    }

    public void setIs_download(boolean is_download) {
        this.is_download = is_download;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public int getLooknum() {
        return looknum;
    }

    public void setLooknum(int looknum) {
        this.looknum = looknum;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getVip() {
        return vip;
    }

    /**
     * True only when vip is exactly 1; any other value, including 0 or 2, gives false.
     */
    public boolean isVip() {
        return vip == 1;
    }

    public void setVip(int vip) {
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

    /**
     * Same rule as isVip: only 1 counts as collected.
     */
    public boolean isCollection() {
        return is_collection == 1;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    /**
     * Replaces a null label with an empty string and stores it, so later reads skip the check.
     */
    public String getLabel() {
        if (label == null) label = "";
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSong_name() {
        return song_name;
    }

    public void setSong_name(String song_name) {
        this.song_name = song_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    /**
     * When the list is null, a fresh ArrayList is stored and returned, so callers can add to it
     * directly.
     */
    public List<String> getImage_label() {
        if (image_label==null)image_label=new ArrayList<>();
        return image_label;
    }

    public void setImage_label(List<String> image_label) {
        this.image_label = image_label;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getIs_needmoney() {
        return is_needmoney;
    }

    public void setIs_needmoney(int is_needmoney) {
        this.is_needmoney = is_needmoney;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
