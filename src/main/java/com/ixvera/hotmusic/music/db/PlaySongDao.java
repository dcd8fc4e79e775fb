/*
 * Room data access for the play_song table, keyed by the aid column, which every by-key method
 * receives as its hash parameter; inserts overwrite, flag updates change one column of one row,
 * and queries filter on the is_local and is_download flags.
 */
package com.ixvera.hotmusic.music.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixvera.hotmusic.music.bean.PlaySongBean;

import java.util.List;

/**
 * 本地歌曲 play_song
 */
@Dao
public interface PlaySongDao {

    /**
     * REPLACE means inserting a song whose aid already exists overwrites the stored row instead of
     * failing; insertAll behaves the same for each element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PlaySongBean playSongBean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PlaySongBean> playSongBeanList);

    @Delete
    void delete(PlaySongBean playSongBean);

    @Update
    void update(PlaySongBean playSongBean);

    @Query("DELETE FROM play_song")
    void deleteAll();

    @Query("DELETE FROM play_song WHERE aid = :hash")
    void deleteByHash(String hash);

    @Query("UPDATE play_song SET is_local = :is_local WHERE aid = :hash")
    void updateIsLocal(String hash, boolean is_local);

    @Query("UPDATE play_song SET is_download = :is_download WHERE aid = :hash")
    void updateIsDownLoad(String hash, boolean is_download);

    /**
     * Returns null when no row has that aid.
     */
    @Query("SELECT * FROM play_song WHERE aid = :hash")
    PlaySongBean getPlaySongByHash(String hash);

    @Query("SELECT * FROM play_song")
    List<PlaySongBean> getPlaySongAll();

    @Query("SELECT * FROM play_song WHERE is_local = :is_local")
    List<PlaySongBean> getPlaySongByLocal(boolean is_local);

    @Query("SELECT * FROM play_song WHERE is_download = :is_download")
    List<PlaySongBean> getPlaySongByDownload(boolean is_download);

    /**
     * Null unless a row has this aid and its is_download also matches.
     */
    @Query("SELECT * FROM play_song WHERE is_download = :is_download AND aid = :hash")
    PlaySongBean getDownloadPlaySongByHash(boolean is_download, String hash);
}
