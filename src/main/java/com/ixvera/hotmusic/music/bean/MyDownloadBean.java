/*
 * Pairs an Aria download entity with its song bean for one download row; getPlaySongBean creates
 * and keeps an empty bean when none was set, so it never returns null.
 */
package com.ixvera.hotmusic.music.bean;

import com.arialyy.aria.core.common.AbsEntity;

public class MyDownloadBean {
    private AbsEntity entity;
    private PlaySongBean playSongBean;

    public AbsEntity getEntity() {
        return entity;
    }

    public void setEntity(AbsEntity entity) {
        this.entity = entity;
    }

    public PlaySongBean getPlaySongBean() {
        if (playSongBean==null){
            playSongBean=new PlaySongBean();
        }
        return playSongBean;
    }

    public void setPlaySongBean(PlaySongBean playSongBean) {
        this.playSongBean = playSongBean;
    }
}
