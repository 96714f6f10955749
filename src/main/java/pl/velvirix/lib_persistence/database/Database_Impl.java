/*
 * Implements the Room database that stores notifications: one notification table at schema version
 * 5, served by one DAO. createOpenHelper plugs a RoomOpenHelper delegate into the SQLite
 * open-helper factory taken from the configuration. That delegate creates, drops and validates the
 * table, and it forwards create, open and destructive-migration events to the registered
 * callbacks. The invalidation tracker observes only the notification table, and notificationDao
 * lazily builds one NotificationDaoImpl that all threads share. No auto-migrations or
 * auto-migration specs are declared.
 */
package pl.velvirix.lib_persistence.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.velvirix.lib_persistence.database.dao.NotificationDao;
import pl.velvirix.lib_persistence.database.dao.NotificationDaoImpl;

public final class Database_Impl extends Database {
  /**
   * Assigned once, inside the lock in notificationDao. It is volatile so that threads reading it
   * outside the lock see a fully constructed DAO.
   */
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 5 is the schema version. The first hash string after the delegate is the same value
    // createAllTables writes into room_master_table, and RoomOpenHelper compares it on open to
    // detect a changed schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Column names, types and nullability here must match the expectations in
        // onValidateSchema, otherwise validation fails when the database is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `data` TEXT, `receiveTime` INTEGER NOT NULL, `readTime` INTEGER, `owner` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. INSERT OR REPLACE keeps a single row even if this runs
        // again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47f1ba7056f6f1326fc3a431dd1f8c73')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `notification`");
        // mCallbacks can be null when no callbacks were registered. Otherwise each callback gets
        // onDestructiveMigration after the table is dropped.
        if (Database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Database_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (Database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Database_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database reference and invalidation tracker are set up before the callbacks run, so
        // callbacks see an initialised database.
        Database_Impl.this.mDatabase = db;
        Database_Impl.this.internalInitInvalidationTracker(db);
        if (Database_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = Database_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Database_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Room's standard post-migration step, which drops full-text-search sync triggers. This
        // schema declares no full-text tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(7);
        // Arguments are name, SQL type, not-null flag, primary-key position and default value. id
        // is key position 1; the other columns use 0 and are not part of the key.
        _columnsNotification.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsNotification.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsNotification.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        _columnsNotification.put("receiveTime", new TableInfo.Column("receiveTime", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("readTime", new TableInfo.Column("readTime", "INTEGER", false, 0, null, 1));
        _columnsNotification.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        // Reads the live table's columns, foreign keys and indices. A missing table also compares
        // unequal to the expected one.
        final TableInfo _existingNotification = TableInfo.read(db, "notification");
        if (!_infoNotification.equals(_existingNotification)) {
          // The message names the entity class and prints the expected schema against the one
          // found. RoomOpenHelper turns a false result into an error on open.
          return new RoomOpenHelper.ValidationResult(false, "notification(pl.velvirix.lib_persistence.database.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "47f1ba7056f6f1326fc3a431dd1f8c73", "41fe07fcf8b9dca49831d777867500a7");
    // The database file name comes from the configuration. A null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the notification table is observed, because no full-text shadow tables or views map
    // onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread. The delete runs inside a transaction, so it commits or
    // rolls back as a whole.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in finally even if the delete fails. The FULL checkpoint moves the
      // write-ahead log back into the database file. VACUUM, which SQLite rejects inside a
      // transaction, is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters the DAO depends on, so Room can check that they were supplied.
    _typeConverters.put(NotificationDao.class, NotificationDaoImpl.getDependencies());
    return _typeConverters;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are needed, matching the empty migration list below.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public NotificationDao notificationDao() {
    // Double-checked locking. The unsynchronised read covers the common case, and the second check
    // inside the lock stops two racing threads from each creating a DAO.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }
}
