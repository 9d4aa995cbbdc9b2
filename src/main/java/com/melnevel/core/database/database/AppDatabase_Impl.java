/*
 * Defines the SQLite schema for online_sports_data, online_sports_record, sport_activity and
 * friend_notes. It hands Room an open helper that creates, drops, validates and opens those
 * tables. On each open, RoomOpenHelper compares the identity hash stored in room_master_table,
 * runs createAllTables for a new file, and uses onValidateSchema to check every table's columns;
 * the first mismatch is reported. clearAllTables empties all four tables in one transaction, then
 * checkpoints the WAL and vacuums. The DAO getters build each DAO lazily under double-checked
 * locking, so every caller shares one instance per DAO.
 */
package com.melnevel.core.database.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.melnevel.core.database.dao.FriendNoteDao;
import com.melnevel.core.database.dao.FriendNoteDao_Impl;
import com.melnevel.core.database.dao.OnlineSportsDataDao;
import com.melnevel.core.database.dao.OnlineSportsDataDao_Impl;
import com.melnevel.core.database.dao.OnlineSportsRecordDao;
import com.melnevel.core.database.dao.OnlineSportsRecordDao_Impl;
import com.melnevel.core.database.dao.SportActivityDao;
import com.melnevel.core.database.dao.SportActivityDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase (the shape Room 2.6 generates; written by hand as the build
 * runs no annotation processor). Room.databaseBuilder finds it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // These fields are volatile so that a DAO assigned inside the synchronized block is seen fully
  // built by threads that read it on the unlocked path.
  private volatile OnlineSportsDataDao _onlineSportsDataDao;

  private volatile OnlineSportsRecordDao _onlineSportsRecordDao;

  private volatile FriendNoteDao _friendNoteDao;

  private volatile SportActivityDao _sportActivityDao;

  // Wraps the schema delegate in a RoomOpenHelper callback, then asks the configured factory for a
  // helper with the configured context and name.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(3) sets schema version 3. A file at another version goes through the configured
    // migrations, or through dropAllTables and createAllTables when destructive fallback is
    // allowed. The two strings passed after the delegate are the identity hash and the legacy
    // hash. Opening fails if the stored hash matches neither.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column names, types and NOT NULL flags here must match those expected in
        // onValidateSchema, or every open fails validation. AUTOINCREMENT keeps deleted ids from
        // being reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `online_sports_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sportStatus` INTEGER NOT NULL, `userId` INTEGER, `startTime` INTEGER, `totalMovingTime` INTEGER, `totalTime` INTEGER, `totalDistance` REAL, `totalAltitude` REAL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `online_sports_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `onlineSportsDataId` INTEGER NOT NULL, `time` INTEGER, `lat` REAL, `lng` REAL, `distance` REAL, `speed` REAL, `altitude` REAL, `sportStatus` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sport_activity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `fileId` INTEGER NOT NULL, `rideId` INTEGER, `title` TEXT, `distance` REAL, `totalMovingTime` INTEGER, `avgSpeed` REAL, `startTime` INTEGER, `year` INTEGER, `month` INTEGER, `uploadStatus` INTEGER, `summary` TEXT, `lap` TEXT, `deleteStatus` INTEGER NOT NULL, `haveFixed` INTEGER NOT NULL, `exerciseType` INTEGER, `avgPace` INTEGER, `calorie` INTEGER, `avgHrm` INTEGER, `fitJson` TEXT)");
        // The friend_notes id has no AUTOINCREMENT, so the caller must supply the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `friend_notes` (`id` INTEGER NOT NULL, `note` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Records the schema identity in room_master_table row 42. It must equal the hash passed
        // to RoomOpenHelper for later opens to pass the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2b59843de3397a02578e46bb956a637')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the tables are dropped here. On the destructive path the open helper recreates them
        // through createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `online_sports_data`");
        db.execSQL("DROP TABLE IF EXISTS `online_sports_record`");
        db.execSQL("DROP TABLE IF EXISTS `sport_activity`");
        db.execSQL("DROP TABLE IF EXISTS `friend_notes`");
        // Registered callbacks are told after the drop, so any data they rely on is already gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file is newly created, after createAllTables has built the tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database reference and the invalidation tracker are set up before any registered
        // onOpen callback runs, so callback code sees an initialized database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read from the
      // file. The first table that differs returns an invalid result with both descriptions, which
      // makes Room fail the open. The checks run in order: online_sports_data,
      // online_sports_record, sport_activity, friend_notes.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsOnlineSportsData = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, type affinity, notNull, position in the primary key (1 for
        // id, 0 otherwise), no default value, and origin.
        _columnsOnlineSportsData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsData.put("sportStatus", new TableInfo.Column("sportStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsData.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsData.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsData.put("totalMovingTime", new TableInfo.Column("totalMovingTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsData.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsData.put("totalDistance", new TableInfo.Column("totalDistance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsData.put("totalAltitude", new TableInfo.Column("totalAltitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineSportsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnlineSportsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnlineSportsData = new TableInfo("online_sports_data", _columnsOnlineSportsData, _foreignKeysOnlineSportsData, _indicesOnlineSportsData);
        final TableInfo _existingOnlineSportsData = TableInfo.read(db, "online_sports_data");
        // Equality covers the columns, the foreign keys and the indices. All of these sets are
        // empty here, so an extra index in the file fails the check.
        if (!_infoOnlineSportsData.equals(_existingOnlineSportsData)) {
          return new RoomOpenHelper.ValidationResult(false, "online_sports_data(com.melnevel.core.database.entities.OnlineSportsDataEntity).\n"
                  + " Expected:\n" + _infoOnlineSportsData + "\n"
                  + " Found:\n" + _existingOnlineSportsData);
        }
        final HashMap<String, TableInfo.Column> _columnsOnlineSportsRecord = new HashMap<String, TableInfo.Column>(9);
        _columnsOnlineSportsRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsRecord.put("onlineSportsDataId", new TableInfo.Column("onlineSportsDataId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsRecord.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsRecord.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsRecord.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsRecord.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsRecord.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsRecord.put("altitude", new TableInfo.Column("altitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineSportsRecord.put("sportStatus", new TableInfo.Column("sportStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineSportsRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnlineSportsRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnlineSportsRecord = new TableInfo("online_sports_record", _columnsOnlineSportsRecord, _foreignKeysOnlineSportsRecord, _indicesOnlineSportsRecord);
        final TableInfo _existingOnlineSportsRecord = TableInfo.read(db, "online_sports_record");
        if (!_infoOnlineSportsRecord.equals(_existingOnlineSportsRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "online_sports_record(com.melnevel.core.database.entities.OnlineSportsRecordEntity).\n"
                  + " Expected:\n" + _infoOnlineSportsRecord + "\n"
                  + " Found:\n" + _existingOnlineSportsRecord);
        }
        // Capacity 21 matches the 21 columns of sport_activity listed below.
        final HashMap<String, TableInfo.Column> _columnsSportActivity = new HashMap<String, TableInfo.Column>(21);
        _columnsSportActivity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("fileId", new TableInfo.Column("fileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("rideId", new TableInfo.Column("rideId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("totalMovingTime", new TableInfo.Column("totalMovingTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("avgSpeed", new TableInfo.Column("avgSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("month", new TableInfo.Column("month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("lap", new TableInfo.Column("lap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("deleteStatus", new TableInfo.Column("deleteStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("haveFixed", new TableInfo.Column("haveFixed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("exerciseType", new TableInfo.Column("exerciseType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("avgPace", new TableInfo.Column("avgPace", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("calorie", new TableInfo.Column("calorie", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("avgHrm", new TableInfo.Column("avgHrm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportActivity.put("fitJson", new TableInfo.Column("fitJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportActivity = new TableInfo("sport_activity", _columnsSportActivity, _foreignKeysSportActivity, _indicesSportActivity);
        final TableInfo _existingSportActivity = TableInfo.read(db, "sport_activity");
        if (!_infoSportActivity.equals(_existingSportActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "sport_activity(com.melnevel.core.database.entities.SportActivity).\n"
                  + " Expected:\n" + _infoSportActivity + "\n"
                  + " Found:\n" + _existingSportActivity);
        }
        // The primary key is id at position 1. Unlike the other tables it has no AUTOINCREMENT,
        // and TableInfo does not compare that flag.
        final HashMap<String, TableInfo.Column> _columnsFriendNotes = new HashMap<String, TableInfo.Column>(3);
        _columnsFriendNotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendNotes.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendNotes.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriendNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendNotes = new TableInfo("friend_notes", _columnsFriendNotes, _foreignKeysFriendNotes, _indicesFriendNotes);
        final TableInfo _existingFriendNotes = TableInfo.read(db, "friend_notes");
        if (!_infoFriendNotes.equals(_existingFriendNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "friend_notes(com.melnevel.core.database.entities.FriendNote).\n"
                  + " Expected:\n" + _infoFriendNotes + "\n"
                  + " Found:\n" + _existingFriendNotes);
        }
        // Reached only when all four tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b2b59843de3397a02578e46bb956a637", "b343a2a60f890cff825564b545b88e1f");
    // config.name selects the database file, and the RoomOpenHelper built above receives every
    // create, open and upgrade event.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table that queries can observe. There are no FTS shadow tables and no views, so
    // both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "online_sports_data","online_sports_record","sport_activity","friend_notes");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below do blocking I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together, or none of them does if one throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `online_sports_data`");
      _db.execSQL("DELETE FROM `online_sports_record`");
      _db.execSQL("DELETE FROM `sport_activity`");
      _db.execSQL("DELETE FROM `friend_notes`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages back to the main
      // file. VACUUM is then skipped if a transaction is still open, for example when this is
      // called inside an outer transaction, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converters its implementation needs. Every list here is empty.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OnlineSportsDataDao.class, OnlineSportsDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnlineSportsRecordDao.class, OnlineSportsRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FriendNoteDao.class, FriendNoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportActivityDao.class, SportActivityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because the database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so version changes depend only on migrations supplied through the
    // builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Uses double-checked locking. The unlocked read returns an existing DAO cheaply, and the second
  // check inside the lock stops two threads from each building one.
  @Override
  public OnlineSportsDataDao onlineSportsDataDao() {
    if (_onlineSportsDataDao != null) {
      return _onlineSportsDataDao;
    } else {
      synchronized(this) {
        if(_onlineSportsDataDao == null) {
          _onlineSportsDataDao = new OnlineSportsDataDao_Impl(this);
        }
        return _onlineSportsDataDao;
      }
    }
  }

  // Same lazy, locked construction as onlineSportsDataDao, for the record DAO.
  @Override
  public OnlineSportsRecordDao onlineSportsRecordDao() {
    if (_onlineSportsRecordDao != null) {
      return _onlineSportsRecordDao;
    } else {
      synchronized(this) {
        if(_onlineSportsRecordDao == null) {
          _onlineSportsRecordDao = new OnlineSportsRecordDao_Impl(this);
        }
        return _onlineSportsRecordDao;
      }
    }
  }

  // Same lazy, locked construction, for the friend notes DAO.
  @Override
  public FriendNoteDao friendNoteDao() {
    if (_friendNoteDao != null) {
      return _friendNoteDao;
    } else {
      synchronized(this) {
        if(_friendNoteDao == null) {
          _friendNoteDao = new FriendNoteDao_Impl(this);
        }
        return _friendNoteDao;
      }
    }
  }

  // Same lazy, locked construction, for the sport activity DAO.
  @Override
  public SportActivityDao sportActivityDao() {
    if (_sportActivityDao != null) {
      return _sportActivityDao;
    } else {
      synchronized(this) {
        if(_sportActivityDao == null) {
          _sportActivityDao = new SportActivityDao_Impl(this);
        }
        return _sportActivityDao;
      }
    }
  }
}
