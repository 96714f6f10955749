/*
 * Stores and reads rows of the SQLite table notification through Room. Each write method is a
 * suspending call: it hands a Callable to CoroutinesRoom.execute, and the Callable wraps its
 * insert, delete or update in its own begin/successful/end transaction, so the change commits only
 * if the statement finishes. The insert and the four parameterised statements are built once in
 * the constructor and borrowed per call. Reads work two ways: getAllByOwner returns a Flow that
 * re-runs its query whenever the table changes, while getById queries at once on the calling
 * thread. Both map cursor columns to NotificationEntity by column name.
 */
package pl.velvirix.lib_persistence.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import my.NotificationEntity;

public final class NotificationDaoImpl implements NotificationDao {
  /**
   * Shared by the insertion adapter, every SharedSQLiteStatement and both queries; each compiles
   * its SQL against this database.
   */
  private final RoomDatabase database;

  /**
   * Compiles the insert once and binds one NotificationEntity per call; only insert uses it.
   */
  private final EntityInsertionAdapter<NotificationEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteByOwnerStatement;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement updateAllReadTimeStatement;

  private final SharedSQLiteStatement updateReadTimeByIdStatement;

  public NotificationDaoImpl(RoomDatabase _db) {
    this.database = _db;
    this.insertionAdapter = new EntityInsertionAdapter<NotificationEntity>(_db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key is removed and the new
        // row is written in its place, so inserting with a clashing key overwrites instead of
        // throwing.
        return "INSERT OR REPLACE INTO `notification` (`id`,`title`,`message`,`data`,`receiveTime`,`readTime`,`owner`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement st, NotificationEntity value) {
        if (value.getId() == null) {
          st.bindNull(1);
        } else {
          st.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          st.bindNull(2);
        } else {
          st.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          st.bindNull(3);
        } else {
          st.bindString(3, value.getMessage());
        }
        if (value.getData() == null) {
          st.bindNull(4);
        } else {
          st.bindString(4, value.getData());
        }
        // receiveTime comes from a primitive long, so it is always bound and never NULL, while
        // readTime below is a boxed Long and may be NULL.
        st.bindLong(5, value.getReceiveTime());
        if (value.getReadTime() == null) {
          st.bindNull(6);
        } else {
          st.bindLong(6, value.getReadTime());
        }
        if (value.getOwner() == null) {
          st.bindNull(7);
        } else {
          st.bindString(7, value.getOwner());
        }
      }
    };
    this.deleteByOwnerStatement = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        // When owner is null, the test owner = NULL is never true in SQL, so only ownerless rows
        // are deleted. With owner "a", both a's rows and the ownerless rows are deleted.
        final String _query = "DELETE FROM notification WHERE owner = ? OR owner IS null";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification WHERE id = ?";
        return _query;
      }
    };
    this.updateAllReadTimeStatement = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notification SET readTime = ?";
        return _query;
      }
    };
    this.updateReadTimeByIdStatement = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notification SET readTime = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty, immutable list, so this DAO names no extra classes for Room to supply.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final NotificationEntity notification,
      Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the Callable inside a transaction on its own executor. The
    // call suspends until the Callable ends and then resumes with Unit.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(notification);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByOwner(final String owner, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared compiled statement. The outer finally hands it back even if the
        // delete throws, and each caller binds its own value after acquire.
        final SupportSQLiteStatement _stmt = deleteByOwnerStatement.acquire();
        if (owner == null) {
          // With NULL bound, only ownerless rows match the query's OR branch.
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, owner);
        }
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteByOwnerStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final String id, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        // A null id binds NULL, and id = NULL is never true, so nothing is deleted.
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        try {
          database.beginTransaction();
          try {
            // The row count from executeUpdateDelete is dropped, so deleting an id that does not
            // exist is not an error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteByIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteReadBefore(final long timestamp, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateAllReadTimeStatement.acquire();
        _stmt.bindLong(1, timestamp);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          updateAllReadTimeStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markAsRead(final String id, final long timestamp,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateReadTimeByIdStatement.acquire();
        // Placeholder 1 is readTime and placeholder 2 is the id, in the order they appear in the
        // UPDATE.
        _stmt.bindLong(1, timestamp);
        if (id == null) {
          // With a null id no row matches, so nothing is marked read.
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, id);
        }
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          updateReadTimeByIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow getAllByOwner(final String owner) {
    // Ownerless rows appear for any owner passed in. Results come newest first: receiveTimes 100,
    // 300 and 200 come out as 300, 200, 100.
    final String _sql = "SELECT * FROM notification WHERE owner = ? OR owner IS null ORDER BY receiveTime DESC";
    // Bound once here and kept for the life of the Flow, because the Callable reuses it on every
    // re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (owner == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, owner);
    }
    // The false flag reads outside a transaction. The table list makes Room re-run the Callable
    // and emit a fresh list each time the notification table changes.
    return CoroutinesRoom.createFlow(database, false, new String[]{"notification"}, new Callable<List<NotificationEntity>>() {
      @Override
      public List<NotificationEntity> call() throws Exception {
        // No cancellation signal is passed. The cursor is closed in finally whatever happens
        // during mapping.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indices are looked up by name once per run, so a missing column throws instead
          // of reading the wrong one.
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfReceiveTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTime");
          final int _cursorIndexOfReadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          // Sized to the row count so the list does not grow while it fills.
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final String _tmpHeading;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmpHeading = null;
            } else {
              _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            }
            final long _tmpReceiveTimestamp;
            // Read without an isNull check because the entity takes a primitive long here.
            _tmpReceiveTimestamp = _cursor.getLong(_cursorIndexOfReceiveTimestamp);
            final Long _tmpReadTimestamp;
            if (_cursor.isNull(_cursorIndexOfReadTimestamp)) {
              _tmpReadTimestamp = null;
            } else {
              _tmpReadTimestamp = _cursor.getLong(_cursorIndexOfReadTimestamp);
            }
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            // Values are passed in column order: id, title, message, data, receiveTime, readTime,
            // owner.
            _result.add(new NotificationEntity(_tmpIdentifier,_tmpHeading,_tmpBody,_tmpPayload,_tmpReceiveTimestamp,_tmpReadTimestamp,_tmpOwnerName));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object must outlive each run, so it is released only when this Callable is
      // finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public NotificationEntity getById(final String id) {
    // LIMIT 1 stops at the first match. With no match, moveToFirst is false and null is returned,
    // and a null id also returns null.
    final String _sql = "SELECT * FROM notification WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Throws if this thread is inside a suspending Room transaction, because this query blocks the
    // calling thread.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReceiveTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTime");
      final int _cursorIndexOfReadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final NotificationEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final String _tmpHeading;
        if (_cursor.isNull(_cursorIndexOfHeading)) {
          _tmpHeading = null;
        } else {
          _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        final long _tmpReceiveTimestamp;
        _tmpReceiveTimestamp = _cursor.getLong(_cursorIndexOfReceiveTimestamp);
        final Long _tmpReadTimestamp;
        if (_cursor.isNull(_cursorIndexOfReadTimestamp)) {
          _tmpReadTimestamp = null;
        } else {
          _tmpReadTimestamp = _cursor.getLong(_cursorIndexOfReadTimestamp);
        }
        final String _tmpOwnerName;
        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
          _tmpOwnerName = null;
        } else {
          _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        }
        _result = new NotificationEntity(_tmpIdentifier,_tmpHeading,_tmpBody,_tmpPayload,_tmpReceiveTimestamp,_tmpReadTimestamp,_tmpOwnerName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This query runs only once, unlike the Flow, so the statement is released right after the
      // cursor closes.
      _cursor.close();
      _statement.release();
    }
  }
}
