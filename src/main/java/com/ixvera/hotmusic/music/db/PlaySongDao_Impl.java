/*
 * Implements PlaySongDao over the play_song SQLite table through Room, turning PlaySongBean
 * objects into rows and rows back into beans. The constructor builds one statement object per
 * write operation, each holding its SQL text and, for whole-bean writes, a bind routine. Every
 * write method runs its statement inside a database transaction that commits only if execution
 * finishes without throwing. Read methods bind their arguments into a pooled RoomSQLiteQuery, look
 * up all eighteen column indexes by name, then copy each row into a new PlaySongBean. Only
 * image_label passes through ListStringConverter, and the two boolean flags are stored as 1 or 0.
 */
package com.ixvera.hotmusic.music.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvera.hotmusic.music.bean.ListStringConverter;
import com.ixvera.hotmusic.music.bean.PlaySongBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Each PlaySongDao operation here uses fixed SQL text, and one instance is tied to the single
 * RoomDatabase passed to its constructor.
 */
@SuppressWarnings("unchecked")
public final class PlaySongDao_Impl implements PlaySongDao {
  /**
   * Every statement is compiled against this database and every transaction is opened on it; it is
   * set once in the constructor and never reassigned.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole beans with INSERT OR REPLACE, binding all eighteen columns in the order of the
   * column list in its SQL.
   */
  private final EntityInsertionAdapter<PlaySongBean> __insertionAdapterOfPlaySongBean;

  /**
   * Deletes by the bean's aid alone; no other field of the bean is bound or compared.
   */
  private final EntityDeletionOrUpdateAdapter<PlaySongBean> __deletionAdapterOfPlaySongBean;

  /**
   * Rewrites all eighteen columns of the rows whose aid equals the bean's aid, which is bound
   * twice: once as a new value and once in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<PlaySongBean> __updateAdapterOfPlaySongBean;

  /**
   * A shared statement is compiled once and reused while no other call holds it, so each method
   * must release the one it acquires; these four carry the keyed delete, full delete and
   * single-flag updates.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByHash;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsLocal;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsDownLoad;

  /**
   * One converter instance serves every bind and every read in this class, turning the image_label
   * list into stored text and back.
   */
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  /**
   * Only builds the adapters and shared statements; their SQL is compiled when a statement is
   * first acquired, so constructing the DAO runs no query.
   */
  public PlaySongDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfPlaySongBean = new EntityInsertionAdapter<PlaySongBean>(db) {
      @Override
      public String createQuery() {
        // When a row conflicts on a unique or primary key constraint, SQLite deletes the stored
        // row and inserts this one, so inserting a bean whose key is already present overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `play_song` (`aid`,`is_local`,`is_download`,`add_time`,`update_time`,`lyric`,`looknum`,`duration`,`vip`,`vip_starttime`,`vip_listentime`,`is_collection`,`label`,`image_label`,`song_name`,`author_name`,`img`,`play_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaySongBean value) {
        // Placeholders are numbered from 1 and must follow the column list in the SQL; nullable
        // strings go through bindNull because bindString does not take null, while primitive
        // getters are bound directly.
        if (value.getAid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAid());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; the read methods turn any nonzero
        // value back into true.
        _tmp = value.isIs_local() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIs_download() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // Numeric fields are all bound with bindLong, so int getters are widened to long without
        // loss.
        stmt.bindLong(4, value.getAdd_time());
        stmt.bindLong(5, value.getUpdate_time());
        if (value.getLyric() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLyric());
        }
        stmt.bindLong(7, value.getLooknum());
        stmt.bindLong(8, value.getDuration());
        stmt.bindLong(9, value.getVip());
        stmt.bindLong(10, value.getVip_starttime());
        stmt.bindLong(11, value.getVip_listentime());
        stmt.bindLong(12, value.getIs_collection());
        if (value.getLabel() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLabel());
        }
        // The list is serialised first; if the converter returns null the column is stored as
        // NULL, otherwise the returned text is stored.
        final String _tmp_2 = __listStringConverter.modelToJson(value.getImage_label());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        if (value.getSong_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSong_name());
        }
        if (value.getAuthor_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAuthor_name());
        }
        if (value.getImg() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImg());
        }
        if (value.getPlay_url() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPlay_url());
        }
      }
    };
    this.__deletionAdapterOfPlaySongBean = new EntityDeletionOrUpdateAdapter<PlaySongBean>(db) {
      @Override
      public String createQuery() {
        // A null aid binds NULL, and aid = NULL is never true in SQL, so such a bean deletes
        // nothing.
        return "DELETE FROM `play_song` WHERE `aid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaySongBean value) {
        // Only placeholder 1 exists in this SQL, so only the aid is bound.
        if (value.getAid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAid());
        }
      }
    };
    this.__updateAdapterOfPlaySongBean = new EntityDeletionOrUpdateAdapter<PlaySongBean>(db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement's changes and throw, and only
        // rows whose aid equals the bean's aid are changed.
        return "UPDATE OR ABORT `play_song` SET `aid` = ?,`is_local` = ?,`is_download` = ?,`add_time` = ?,`update_time` = ?,`lyric` = ?,`looknum` = ?,`duration` = ?,`vip` = ?,`vip_starttime` = ?,`vip_listentime` = ?,`is_collection` = ?,`label` = ?,`image_label` = ?,`song_name` = ?,`author_name` = ?,`img` = ?,`play_url` = ? WHERE `aid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaySongBean value) {
        if (value.getAid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAid());
        }
        final int _tmp;
        _tmp = value.isIs_local() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIs_download() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getAdd_time());
        stmt.bindLong(5, value.getUpdate_time());
        if (value.getLyric() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLyric());
        }
        stmt.bindLong(7, value.getLooknum());
        stmt.bindLong(8, value.getDuration());
        stmt.bindLong(9, value.getVip());
        stmt.bindLong(10, value.getVip_starttime());
        stmt.bindLong(11, value.getVip_listentime());
        stmt.bindLong(12, value.getIs_collection());
        if (value.getLabel() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLabel());
        }
        final String _tmp_2 = __listStringConverter.modelToJson(value.getImage_label());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        if (value.getSong_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSong_name());
        }
        if (value.getAuthor_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAuthor_name());
        }
        if (value.getImg() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImg());
        }
        if (value.getPlay_url() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPlay_url());
        }
        // Placeholder 19 is the WHERE key and carries the same aid as placeholder 1, so this
        // update cannot move a row to a new aid: a bean whose aid was changed in memory simply
        // matches no stored row.
        if (value.getAid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAid());
        }
      }
    };
    // Empties the whole table in a single statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM play_song";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByHash = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Same effect as the delete adapter, but keyed by a plain string instead of a bean.
        final String _query = "DELETE FROM play_song WHERE aid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsLocal = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Changes one flag of the matched rows and leaves all their other columns as they are.
        final String _query = "UPDATE play_song SET is_local = ? WHERE aid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsDownLoad = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE play_song SET is_download = ? WHERE aid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PlaySongBean playSongBean) {
    // Guards against running this blocking call inside a suspending transaction before any
    // statement is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlaySongBean.insert(playSongBean);
      // Reached only if the insert did not throw; without this call endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the normal and the exception path, committing when marked successful and
      // rolling back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PlaySongBean> playSongBeanList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so an exception on any element also
      // undoes the elements already inserted; an empty list commits with no change.
      __insertionAdapterOfPlaySongBean.insert(playSongBeanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PlaySongBean playSongBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded, so deleting a bean with no
      // stored row passes without any signal.
      __deletionAdapterOfPlaySongBean.handle(playSongBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlaySongBean playSongBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of updated rows is ignored; a bean whose aid is not stored
      // changes nothing and reports nothing.
      __updateAdapterOfPlaySongBean.handle(playSongBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // shared statement is handed back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The returned row count is ignored, so the caller cannot tell how many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByHash(final String hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHash.acquire();
    // A null hash binds NULL, which matches no row, so the call then deletes nothing.
    int _argIndex = 1;
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByHash.release(_stmt);
    }
  }

  @Override
  public void updateIsLocal(final String hash, final boolean is_local) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsLocal.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Placeholder 1 is the new flag and placeholder 2 the key, matching the order of SET and WHERE
    // in the SQL; for example updateIsLocal("x", true) runs SET is_local = 1 WHERE aid = 'x'.
    _tmp = is_local ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    __db.beginTransaction();
    try {
      // An unknown hash changes no row and raises nothing, since the affected count is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsLocal.release(_stmt);
    }
  }

  @Override
  public void updateIsDownLoad(final String hash, final boolean is_download) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsDownLoad.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Mirrors updateIsLocal on is_download; false binds 0 and true binds 1.
    _tmp = is_download ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    __db.beginTransaction();
    try {
      // Like the other keyed writes, the count of changed rows is not returned, so a missing row
      // goes unreported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsDownLoad.release(_stmt);
    }
  }

  @Override
  public PlaySongBean getPlaySongByHash(final String hash) {
    final String _sql = "SELECT * FROM play_song WHERE aid = ?";
    // The second argument is the number of placeholders; the query object comes from a shared pool
    // and is handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
    __db.assertNotSuspendingTransaction();
    // Runs with no cancellation signal and without copying results into memory, so the cursor
    // reads from the database until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once per query rather than per row; a missing column throws,
      // so renaming a table column breaks every read in this class.
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric");
      final int _cursorIndexOfLooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "looknum");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVipStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_starttime");
      final int _cursorIndexOfVipListentime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_listentime");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfImageLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "image_label");
      final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "song_name");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "play_url");
      final PlaySongBean _result;
      // Only the first row is mapped; if several rows share the aid the rest are ignored, and an
      // empty result or a null hash gives null.
      if (_cursor.moveToFirst()) {
        _result = new PlaySongBean();
        _result.setAid(_cursor.getString(_cursorIndexOfAid));
        final boolean _tmp;
        // Any nonzero stored value reads as true, for example 2 becomes true and 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _result.setIs_local(_tmp);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownload) != 0;
        _result.setIs_download(_tmp_1);
        _result.setAdd_time(_cursor.getLong(_cursorIndexOfAddTime));
        _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setLyric(_cursor.getString(_cursorIndexOfLyric));
        _result.setLooknum(_cursor.getInt(_cursorIndexOfLooknum));
        _result.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _result.setVip(_cursor.getInt(_cursorIndexOfVip));
        _result.setVip_starttime(_cursor.getInt(_cursorIndexOfVipStarttime));
        _result.setVip_listentime(_cursor.getInt(_cursorIndexOfVipListentime));
        _result.setIs_collection(_cursor.getInt(_cursorIndexOfIsCollection));
        _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfImageLabel);
        // A NULL image_label reaches jsonToModel as a null string; what the bean then holds
        // depends on the converter.
        _result.setImage_label(__listStringConverter.jsonToModel(_tmp_2));
        _result.setSong_name(_cursor.getString(_cursorIndexOfSongName));
        _result.setAuthor_name(_cursor.getString(_cursorIndexOfAuthorName));
        _result.setImg(_cursor.getString(_cursorIndexOfImg));
        _result.setPlay_url(_cursor.getString(_cursorIndexOfPlayUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlaySongBean> getPlaySongAll() {
    final String _sql = "SELECT * FROM play_song";
    // No placeholders, so nothing is bound; the SQL has no ORDER BY, so row order is whatever
    // SQLite yields.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric");
      final int _cursorIndexOfLooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "looknum");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVipStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_starttime");
      final int _cursorIndexOfVipListentime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_listentime");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfImageLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "image_label");
      final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "song_name");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "play_url");
      // Sized from the row count in advance; an empty table yields an empty list rather than null.
      final List<PlaySongBean> _result = new ArrayList<PlaySongBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while (_cursor.moveToNext()) {
        final PlaySongBean _item;
        _item = new PlaySongBean();
        _item.setAid(_cursor.getString(_cursorIndexOfAid));
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _item.setIs_local(_tmp);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownload) != 0;
        _item.setIs_download(_tmp_1);
        _item.setAdd_time(_cursor.getLong(_cursorIndexOfAddTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setLyric(_cursor.getString(_cursorIndexOfLyric));
        _item.setLooknum(_cursor.getInt(_cursorIndexOfLooknum));
        _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item.setVip(_cursor.getInt(_cursorIndexOfVip));
        _item.setVip_starttime(_cursor.getInt(_cursorIndexOfVipStarttime));
        _item.setVip_listentime(_cursor.getInt(_cursorIndexOfVipListentime));
        _item.setIs_collection(_cursor.getInt(_cursorIndexOfIsCollection));
        _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfImageLabel);
        _item.setImage_label(__listStringConverter.jsonToModel(_tmp_2));
        _item.setSong_name(_cursor.getString(_cursorIndexOfSongName));
        _item.setAuthor_name(_cursor.getString(_cursorIndexOfAuthorName));
        _item.setImg(_cursor.getString(_cursorIndexOfImg));
        _item.setPlay_url(_cursor.getString(_cursorIndexOfPlayUrl));
        // Each row becomes a new bean, so callers may change the returned objects without
        // affecting the cursor.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlaySongBean> getPlaySongByLocal(final boolean is_local) {
    final String _sql = "SELECT * FROM play_song WHERE is_local = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = is_local ? 1 : 0;
    // Bound as 1 or 0 to match how the writes in this class store the flag, so true finds every
    // row saved here with is_local set.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric");
      final int _cursorIndexOfLooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "looknum");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVipStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_starttime");
      final int _cursorIndexOfVipListentime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_listentime");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfImageLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "image_label");
      final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "song_name");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "play_url");
      // The list is complete before the finally block closes the cursor, so the caller never holds
      // cursor-backed data.
      final List<PlaySongBean> _result = new ArrayList<PlaySongBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlaySongBean _item;
        _item = new PlaySongBean();
        _item.setAid(_cursor.getString(_cursorIndexOfAid));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _item.setIs_local(_tmp_1);
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownload) != 0;
        _item.setIs_download(_tmp_2);
        _item.setAdd_time(_cursor.getLong(_cursorIndexOfAddTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setLyric(_cursor.getString(_cursorIndexOfLyric));
        _item.setLooknum(_cursor.getInt(_cursorIndexOfLooknum));
        _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item.setVip(_cursor.getInt(_cursorIndexOfVip));
        _item.setVip_starttime(_cursor.getInt(_cursorIndexOfVipStarttime));
        _item.setVip_listentime(_cursor.getInt(_cursorIndexOfVipListentime));
        _item.setIs_collection(_cursor.getInt(_cursorIndexOfIsCollection));
        _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfImageLabel);
        // Same image_label decoding as in the other reads; the list comes only from the stored
        // text.
        _item.setImage_label(__listStringConverter.jsonToModel(_tmp_3));
        _item.setSong_name(_cursor.getString(_cursorIndexOfSongName));
        _item.setAuthor_name(_cursor.getString(_cursorIndexOfAuthorName));
        _item.setImg(_cursor.getString(_cursorIndexOfImg));
        _item.setPlay_url(_cursor.getString(_cursorIndexOfPlayUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlaySongBean> getPlaySongByDownload(final boolean is_download) {
    final String _sql = "SELECT * FROM play_song WHERE is_download = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = is_download ? 1 : 0;
    // Same binding as getPlaySongByLocal, but filtering on is_download; for example false finds
    // the rows stored with 0.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric");
      final int _cursorIndexOfLooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "looknum");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVipStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_starttime");
      final int _cursorIndexOfVipListentime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_listentime");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfImageLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "image_label");
      final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "song_name");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "play_url");
      // Empty when no row carries the requested flag value, never null.
      final List<PlaySongBean> _result = new ArrayList<PlaySongBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlaySongBean _item;
        _item = new PlaySongBean();
        _item.setAid(_cursor.getString(_cursorIndexOfAid));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _item.setIs_local(_tmp_1);
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownload) != 0;
        _item.setIs_download(_tmp_2);
        _item.setAdd_time(_cursor.getLong(_cursorIndexOfAddTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setLyric(_cursor.getString(_cursorIndexOfLyric));
        _item.setLooknum(_cursor.getInt(_cursorIndexOfLooknum));
        _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item.setVip(_cursor.getInt(_cursorIndexOfVip));
        _item.setVip_starttime(_cursor.getInt(_cursorIndexOfVipStarttime));
        _item.setVip_listentime(_cursor.getInt(_cursorIndexOfVipListentime));
        _item.setIs_collection(_cursor.getInt(_cursorIndexOfIsCollection));
        _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfImageLabel);
        _item.setImage_label(__listStringConverter.jsonToModel(_tmp_3));
        _item.setSong_name(_cursor.getString(_cursorIndexOfSongName));
        _item.setAuthor_name(_cursor.getString(_cursorIndexOfAuthorName));
        _item.setImg(_cursor.getString(_cursorIndexOfImg));
        // The field order of this mapping matches the other reads, so a new column needs the same
        // step added to each read and each bind.
        _item.setPlay_url(_cursor.getString(_cursorIndexOfPlayUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlaySongBean getDownloadPlaySongByHash(final boolean is_download, final String hash) {
    // Both conditions must hold: for example (true, "x") returns the row with aid x only if its
    // is_download is 1, and null otherwise.
    final String _sql = "SELECT * FROM play_song WHERE is_download = ? AND aid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = is_download ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Placeholder 2 is the key, matching the order of the two conditions in the WHERE clause.
    _argIndex = 2;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric");
      final int _cursorIndexOfLooknum = CursorUtil.getColumnIndexOrThrow(_cursor, "looknum");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVipStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_starttime");
      final int _cursorIndexOfVipListentime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_listentime");
      final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collection");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfImageLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "image_label");
      final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "song_name");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "play_url");
      final PlaySongBean _result;
      // As in getPlaySongByHash, only the first matching row is mapped, and a null hash or no
      // match returns null.
      if (_cursor.moveToFirst()) {
        _result = new PlaySongBean();
        _result.setAid(_cursor.getString(_cursorIndexOfAid));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _result.setIs_local(_tmp_1);
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDownload) != 0;
        _result.setIs_download(_tmp_2);
        _result.setAdd_time(_cursor.getLong(_cursorIndexOfAddTime));
        _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setLyric(_cursor.getString(_cursorIndexOfLyric));
        _result.setLooknum(_cursor.getInt(_cursorIndexOfLooknum));
        _result.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _result.setVip(_cursor.getInt(_cursorIndexOfVip));
        _result.setVip_starttime(_cursor.getInt(_cursorIndexOfVipStarttime));
        _result.setVip_listentime(_cursor.getInt(_cursorIndexOfVipListentime));
        _result.setIs_collection(_cursor.getInt(_cursorIndexOfIsCollection));
        _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfImageLabel);
        // Decoded the same way as in the other reads, so any change to the stored text format must
        // keep jsonToModel and modelToJson in step.
        _result.setImage_label(__listStringConverter.jsonToModel(_tmp_3));
        _result.setSong_name(_cursor.getString(_cursorIndexOfSongName));
        _result.setAuthor_name(_cursor.getString(_cursorIndexOfAuthorName));
        _result.setImg(_cursor.getString(_cursorIndexOfImg));
        _result.setPlay_url(_cursor.getString(_cursorIndexOfPlayUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor closes, whether mapping finished or threw.
      _statement.release();
    }
  }
}
