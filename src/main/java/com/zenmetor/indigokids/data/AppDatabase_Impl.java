/*
 * Implements AppDatabase on top of Room. It creates the nine tables when the file is new, builds
 * the SQLite open helper, tracks table changes for LiveData queries, and empties every table on
 * request. It also hands out one lazily created DAO per type. The open helper's delegate runs the
 * create, drop and open hooks, and onOpen stores the connection and starts the invalidation
 * tracker before any user callback runs. The five DAO fields are shared by all threads and are
 * filled on first request under the database's lock.
 */
package com.zenmetor.indigokids.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenmetor.indigokids.data.dao.ChildDao;
import com.zenmetor.indigokids.data.dao.ChildDao_Impl;
import com.zenmetor.indigokids.data.dao.ChildrenDao;
import com.zenmetor.indigokids.data.dao.ChildrenDao_Impl;
import com.zenmetor.indigokids.data.dao.GeneralDao;
import com.zenmetor.indigokids.data.dao.GeneralDao_Impl;
import com.zenmetor.indigokids.data.dao.HistoryDao;
import com.zenmetor.indigokids.data.dao.HistoryDao_Impl;
import com.zenmetor.indigokids.data.dao.TestDao;
import com.zenmetor.indigokids.data.dao.TestDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile, so a thread that reads it outside the lock sees a fully built
  // object once another thread has assigned it.
  private volatile ChildDao _childDao;

  private volatile ChildrenDao _childrenDao;

  private volatile GeneralDao _generalDao;

  private volatile HistoryDao _historyDao;

  private volatile TestDao _testDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here equals the @Database version, and RoomOpenHelper compares it with the file's
    // stored version to choose between creation, migration or a plain open. The first string
    // passed after the delegate is the same identity that createAllTables writes into
    // room_master_table; on open Room compares the two to detect a schema that changed while the
    // version stayed the same.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This table has a composite key: a SkillDescription row is unique per skillId and childId
        // pair, so the same skill can be stored once for each child.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SkillDescription` (`skillId` TEXT NOT NULL, `childId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `baseDescription` TEXT NOT NULL, PRIMARY KEY(`skillId`, `childId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StaticStrings` (`childId` TEXT NOT NULL, `beforeFirstControlTest` TEXT NOT NULL, `beforeTest` TEXT NOT NULL, `beforeControlTest` TEXT NOT NULL, `unfinishedTestConclusion` TEXT NOT NULL, `avdHeading` TEXT NOT NULL, `avdFooter1` TEXT NOT NULL, `avdFooter2` TEXT NOT NULL, `avdFirst` TEXT NOT NULL, `avdSecond` TEXT NOT NULL, `avdThird` TEXT NOT NULL, `abdButton1` TEXT NOT NULL, `abdButton2` TEXT NOT NULL, `abdButton3` TEXT NOT NULL, `abdButton4` TEXT NOT NULL, `privacyUrl` TEXT NOT NULL, `historyInfoTrial` TEXT NOT NULL, `trialPeriodEnding` TEXT NOT NULL, `paidPeriodEnding` TEXT NOT NULL, `tutorialFirstPage` TEXT NOT NULL, `tutorialSecondPage` TEXT NOT NULL, `tutorialThirdPage` TEXT NOT NULL, `mainDemo` TEXT NOT NULL, `mainOver` TEXT NOT NULL, `settingDob` TEXT NOT NULL, PRIMARY KEY(`childId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestConclusion` (`testId` TEXT NOT NULL, `conclusion` TEXT NOT NULL, `nextControlDate` TEXT NOT NULL, PRIMARY KEY(`testId`))");
        // A Question is identified by testId, id and childId together, so the same question id can
        // repeat across tests and children. localId is a nullable column outside the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`localId` INTEGER, `id` INTEGER NOT NULL, `testId` TEXT NOT NULL, `childId` TEXT NOT NULL, `text` TEXT NOT NULL, `image` TEXT, `answer` TEXT, PRIMARY KEY(`testId`, `id`, `childId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Child` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `dateOfBirth` TEXT NOT NULL, `gender` TEXT NOT NULL, `photoUrl` TEXT, `isAvailable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChildTestState` (`childId` TEXT NOT NULL, `testRequested` INTEGER NOT NULL, `currentTestId` TEXT, `scheduleDate` TEXT, `lastControlDate` TEXT, `nextControlDate` TEXT, PRIMARY KEY(`childId`))");
        // ExerciseGroup is keyed by id alone, not by childId, so inserting a group whose id
        // already belongs to another child's row replaces that row. activities holds the whole
        // exercise list in one TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseGroup` (`id` INTEGER NOT NULL, `childId` TEXT NOT NULL, `group` TEXT NOT NULL, `groupId` TEXT NOT NULL, `activities` TEXT NOT NULL, `isAvailable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This table is named history in lower case, and every statement in this class refers to
        // it by that name. years, months and days are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER NOT NULL, `childId` TEXT NOT NULL, `testDate` TEXT NOT NULL, `testId` TEXT NOT NULL, `isControl` INTEGER NOT NULL, `results` TEXT NOT NULL, `isAvailable` INTEGER NOT NULL, `baseSkills` TEXT NOT NULL, `years` INTEGER, `months` INTEGER, `days` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SkillHistory` (`id` INTEGER NOT NULL, `childId` TEXT NOT NULL, `skillId` TEXT NOT NULL, `history` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This is Room's bookkeeping table. Its single row has a fixed id, so INSERT OR REPLACE
        // overwrites that row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3b1c2a0d4e5f60718293a4b5c6d7e8f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the nine entity tables but leaves room_master_table, then notifies each registered
        // callback through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `SkillDescription`");
        _db.execSQL("DROP TABLE IF EXISTS `StaticStrings`");
        _db.execSQL("DROP TABLE IF EXISTS `TestConclusion`");
        _db.execSQL("DROP TABLE IF EXISTS `Question`");
        _db.execSQL("DROP TABLE IF EXISTS `Child`");
        _db.execSQL("DROP TABLE IF EXISTS `ChildTestState`");
        _db.execSQL("DROP TABLE IF EXISTS `ExerciseGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `history`");
        _db.execSQL("DROP TABLE IF EXISTS `SkillHistory`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker set up before user callbacks run, so a user
        // onOpen callback can already query the database and have its table changes tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the sync triggers Room keeps for full-text-search tables before a migration
        // runs. None of the nine tables here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Accepts the schema without inspecting the existing tables, so differences between the
        // file's columns and the CREATE statements above are not reported here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f3b1c2a0d4e5f60718293a4b5c6d7e8f", "0d1c2b3a4f5e6d7c8b9a0f1e2d3c4b5a");
    // The helper uses the database name and the SQLite factory from the builder configuration. The
    // file is opened only when the helper is first asked for a readable or writable database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty. The nine names are the
    // tables the tracker watches, spelled as in the SQL, including the lower-case history.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SkillDescription","StaticStrings","TestConclusion","Question","Child","ChildTestState","ExerciseGroup","history","SkillHistory");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes run in one transaction. If any of them fails, setTransactionSuccessful is
      // never reached, and endTransaction rolls back the deletes already done.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SkillDescription`");
      _db.execSQL("DELETE FROM `StaticStrings`");
      _db.execSQL("DELETE FROM `TestConclusion`");
      _db.execSQL("DELETE FROM `Question`");
      _db.execSQL("DELETE FROM `Child`");
      _db.execSQL("DELETE FROM `ChildTestState`");
      _db.execSQL("DELETE FROM `ExerciseGroup`");
      _db.execSQL("DELETE FROM `history`");
      _db.execSQL("DELETE FROM `SkillHistory`");
      super.setTransactionSuccessful();
    } finally {
      // These steps run even after a failed delete. The full WAL checkpoint writes logged pages
      // back into the main file. VACUUM, which SQLite refuses inside a transaction, runs only when
      // no outer transaction is still open, and it rebuilds the file to reclaim the freed space.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes that must be supplied from outside; each
    // DAO class reports its own list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChildDao.class, ChildDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChildrenDao.class, ChildrenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeneralDao.class, GeneralDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TestDao.class, TestDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ChildDao childDao() {
    // This is double-checked locking. The unsynchronized read serves the common case, and the
    // second null check inside the lock makes sure two racing threads still create only one
    // ChildDao_Impl. The other four accessors follow the same pattern.
    if (_childDao != null) {
      return _childDao;
    } else {
      synchronized(this) {
        if(_childDao == null) {
          _childDao = new ChildDao_Impl(this);
        }
        return _childDao;
      }
    }
  }

  @Override
  public ChildrenDao childrenDao() {
    if (_childrenDao != null) {
      return _childrenDao;
    } else {
      synchronized(this) {
        if(_childrenDao == null) {
          _childrenDao = new ChildrenDao_Impl(this);
        }
        return _childrenDao;
      }
    }
  }

  @Override
  public GeneralDao generalDao() {
    if (_generalDao != null) {
      return _generalDao;
    } else {
      synchronized(this) {
        if(_generalDao == null) {
          _generalDao = new GeneralDao_Impl(this);
        }
        return _generalDao;
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public TestDao testDao() {
    if (_testDao != null) {
      return _testDao;
    } else {
      synchronized(this) {
        if(_testDao == null) {
          _testDao = new TestDao_Impl(this);
        }
        return _testDao;
      }
    }
  }
}
