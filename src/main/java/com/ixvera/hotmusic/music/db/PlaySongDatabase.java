/*
 * Room database at version 1 holding only play_song rows, registering ListStringConverter for type
 * conversion and handing out its DAO through playSongDao.
 */
package com.ixvera.hotmusic.music.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ixvera.hotmusic.music.bean.ListStringConverter;
import com.ixvera.hotmusic.music.bean.PlaySongBean;

/**
 * 本地歌曲数据库
 */
@Database(entities = {PlaySongBean.class}, version = 1, exportSchema = false)
@TypeConverters({ListStringConverter.class})
public abstract class PlaySongDatabase extends RoomDatabase {

    public abstract PlaySongDao playSongDao();
}
