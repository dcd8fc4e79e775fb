/*
 * Concrete Room database: it builds the SQLite open helper whose delegate creates or drops
 * play_song, sets up change tracking for that table, empties it on request and lazily creates one
 * shared DAO. Opening runs createAllTables on first creation and onOpen on every open, which hands
 * the connection to the tracker.
 */
package com.ixvera.hotmusic.music.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What Room's compiler makes for PlaySongDatabase (Room looks it up by name at runtime): the open
 * helper that creates play_song, the invalidation tracker and the DAO.
 */
@SuppressWarnings("unchecked")
public final class PlaySongDatabase_Impl extends PlaySongDatabase {
  /**
   * Volatile so the unsynchronized null check in playSongDao sees a DAO fully built by another
   * thread.
   */
  private volatile PlaySongDao _playSongDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // aid is a non-null text primary key; boolean and number fields are INTEGER NOT NULL,
        // while text fields may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `play_song` (`aid` TEXT NOT NULL, `is_local` INTEGER NOT NULL, `is_download` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `lyric` TEXT, `looknum` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `vip_starttime` INTEGER NOT NULL, `vip_listentime` INTEGER NOT NULL, `is_collection` INTEGER NOT NULL, `label` TEXT, `image_label` TEXT, `song_name` TEXT, `author_name` TEXT, `img` TEXT, `play_url` TEXT, PRIMARY KEY(`aid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is compared with the one given to RoomOpenHelper on every open;
        // a mismatch at the same version makes Room refuse to open the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e1c3b0f2d6a4c4e9b7f5a1d3c2e6f70')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `play_song`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // Starts invalidation tracking on the connection just opened, so observers of play_song
        // hear about writes.
        internalInitInvalidationTracker(db);
      }
    }, "8e1c3b0f2d6a4c4e9b7f5a1d3c2e6f70", "8e1c3b0f2d6a4c4e9b7f5a1d3c2e6f70");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "play_song");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread; the delete commits inside a transaction, and the checkpoint and
    // VACUUM run only after it ends, because VACUUM cannot run inside a transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `play_song`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlaySongDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public PlaySongDao playSongDao() {
    if (_playSongDao != null) {
      return _playSongDao;
    } else {
      // The lock is taken only while no DAO exists yet, and the second null check stops two
      // threads from each building one.
      synchronized(this) {
        if(_playSongDao == null) {
          _playSongDao = new PlaySongDao_Impl(this);
        }
        return _playSongDao;
      }
    }
  }
}
