/*
 * Implements ChildDao against Room. Each write binds entity fields into a prepared INSERT OR
 * REPLACE or DELETE and runs it inside a transaction, and each read maps cursor columns back into
 * Child, ChildTestState or ExerciseGroup objects. The transactional helpers wrap the interface's
 * default bodies in one outer transaction, so their inner reads and writes commit together. The
 * LiveData reads give Room a Callable that reruns the query whenever the named table changes,
 * while the Value reads run once on the calling thread. ExerciseGroup.activities passes through
 * ExercisesConverter in both directions.
 */
package com.zenmetor.indigokids.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenmetor.indigokids.data.entites.Child;
import com.zenmetor.indigokids.data.entites.ChildTestState;
import com.zenmetor.indigokids.data.entites.Exercise;
import com.zenmetor.indigokids.data.entites.ExerciseGroup;
import com.zenmetor.indigokids.data.entites.ExercisesConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChildDao_Impl implements ChildDao {
  // The database supplies the transactions, the invalidation tracker behind the LiveData reads and
  // the connection that every statement runs on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Child> __insertionAdapterOfChild;

  private final EntityInsertionAdapter<ChildTestState> __insertionAdapterOfChildTestState;

  // One converter instance serves both the insert binding and the cursor reading of
  // ExerciseGroup.activities.
  private final ExercisesConverter __exercisesConverter = new ExercisesConverter();

  private final EntityInsertionAdapter<ExerciseGroup> __insertionAdapterOfExerciseGroup;

  // Shared statements compile their DELETE once and are handed out by acquire and returned by
  // release, so every use releases the statement in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExerciseGroups;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChild;

  public ChildDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 6 follow the column list in this order, and bind must use the same
    // indices.
    this.__insertionAdapterOfChild = new EntityInsertionAdapter<Child>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Child` (`id`,`name`,`dateOfBirth`,`gender`,`photoUrl`,`isAvailable`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Child value) {
        // Null fields are bound as SQL NULL. However, id, name, dateOfBirth and gender are NOT
        // NULL columns with no default, so under OR REPLACE a null there makes the insert abort;
        // only photoUrl may be null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateOfBirth());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhotoUrl());
        }
        // SQLite has no boolean type, so isAvailable is stored as 1 for true and 0 for false, and
        // it is read back with any nonzero value meaning true.
        final int _tmp = value.isAvailable() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    // childId alone is the primary key, so saving a state replaces that child's whole previous
    // row. Any date left null in the new object is stored as null.
    this.__insertionAdapterOfChildTestState = new EntityInsertionAdapter<ChildTestState>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ChildTestState` (`childId`,`testRequested`,`currentTestId`,`scheduleDate`,`lastControlDate`,`nextControlDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChildTestState value) {
        if (value.getChildId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChildId());
        }
        final int _tmp = value.getTestRequested() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getCurrentTestId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrentTestId());
        }
        if (value.getScheduleDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScheduleDate());
        }
        if (value.getLastControlDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastControlDate());
        }
        if (value.getNextControlDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNextControlDate());
        }
      }
    };
    this.__insertionAdapterOfExerciseGroup = new EntityInsertionAdapter<ExerciseGroup>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ExerciseGroup` (`id`,`childId`,`group`,`groupId`,`activities`,`isAvailable`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ExerciseGroup value) {
        // id is a primitive, so it is bound directly with no null check.
        stmt.bindLong(1, value.getId());
        if (value.getChildId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChildId());
        }
        if (value.getGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupId());
        }
        final String _tmp;
        // The converter turns the exercise list into a single string. A null result is bound as
        // NULL, which the NOT NULL activities column then rejects.
        _tmp = __exercisesConverter.fromExercises(value.getActivities());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final int _tmp_1 = value.isAvailable() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteExerciseGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ExerciseGroup WHERE childId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChild = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Child WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void updateChild(final Child child) {
    // Guards against running this blocking call inside a coroutine transaction. The insert then
    // runs in its own transaction, or nests in the caller's transaction if one is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChild.insert(child);
      // Marking success before endTransaction is what commits. An exception from insert skips this
      // step, and the write rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTestState(final ChildTestState state) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChildTestState.insert(state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertExerciseGroups(final List<ExerciseGroup> exercises) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each list element is bound and executed in turn on one compiled statement. The surrounding
      // transaction means either all groups are written or none are, and an empty list writes
      // nothing.
      __insertionAdapterOfExerciseGroup.insert(exercises);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateExerciseGroups(final String childId, final List<ExerciseGroup> exercises) {
    // The interface's default body runs between begin and end. The DAO calls it makes open nested
    // transactions, which commit only when this outer one ends successfully.
    __db.beginTransaction();
    try {
      ChildDao.super.updateExerciseGroups(childId, exercises);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void changeFavoriteExercise(final String childId, final String activityId, final boolean favorite) {
    // The read of the groups and their rewrite share this one transaction, so a failure rolls back
    // the rewrite, and writes from other threads on this database wait until it ends.
    __db.beginTransaction();
    try {
      ChildDao.super.changeFavoriteExercise(childId, activityId, favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This wraps the same read-and-rewrite as changeFavoriteExercise. A repeated call rewrites the
  // rows with viewed still true.
  @Override
  public void setExerciseViewed(final String childId, final String activityId) {
    __db.beginTransaction();
    try {
      ChildDao.super.setExerciseViewed(childId, activityId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExerciseGroups(final String childId) {
    __db.assertNotSuspendingTransaction();
    // The statement comes from the shared pool, and the outer finally returns it even if the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExerciseGroups.acquire();
    int _argIndex = 1;
    // A null childId is bound as NULL. Since childId = NULL is never true in SQL, nothing is
    // deleted in that case.
    if (childId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, childId);
    }
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows is discarded, so zero matching rows is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteExerciseGroups.release(_stmt);
    }
  }

  @Override
  public void deleteChild(final String childId) {
    __db.assertNotSuspendingTransaction();
    // At most one row is removed, because id is the Child primary key; an observed getChild
    // LiveData for that id then emits null.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChild.acquire();
    int _argIndex = 1;
    if (childId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, childId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteChild.release(_stmt);
    }
  }

  @Override
  public LiveData<Child> getChild(final String childId) {
    final String _sql = "SELECT * FROM Child WHERE id = ?";
    // Takes a pooled query object with one argument slot. It stays bound to childId for the
    // LiveData's lifetime, because each refresh reruns this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (childId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, childId);
    }
    // The LiveData reruns the callable whenever the Child table is invalidated by a write to any
    // row, not only this id. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Child"}, false, new Callable<Child>() {
      @Override
      public Child call() throws Exception {
        // Cursor copying and cancellation are both off. getColumnIndexOrThrow fails at once if a
        // column is missing from the result.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
          final Child _result;
          // Only the first row is read; since id is the primary key there is at most one, and no
          // row yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final boolean _tmpIsAvailable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAvailable);
            _tmpIsAvailable = _tmp != 0;
            _result = new Child(_tmpId,_tmpName,_tmpDateOfBirth,_tmpGender,_tmpPhotoUrl,_tmpIsAvailable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object goes back to the pool only when this callable is garbage collected,
      // because every refresh needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ChildTestState> getChildTestStateForChild(final String childId) {
    final String _sql = "SELECT * FROM ChildTestState WHERE childId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (childId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, childId);
    }
    // Any change to the ChildTestState table, for any child, reruns this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ChildTestState"}, false, new Callable<ChildTestState>() {
      @Override
      public ChildTestState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
          final int _cursorIndexOfTestRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "testRequested");
          final int _cursorIndexOfCurrentTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTestId");
          final int _cursorIndexOfScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDate");
          final int _cursorIndexOfLastControlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastControlDate");
          final int _cursorIndexOfNextControlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextControlDate");
          final ChildTestState _result;
          // childId is the key, so at most one row matches, and the LiveData emits null while the
          // child has no state yet.
          if(_cursor.moveToFirst()) {
            final String _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
            }
            final boolean _tmpTestRequested;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTestRequested);
            _tmpTestRequested = _tmp != 0;
            final String _tmpCurrentTestId;
            if (_cursor.isNull(_cursorIndexOfCurrentTestId)) {
              _tmpCurrentTestId = null;
            } else {
              _tmpCurrentTestId = _cursor.getString(_cursorIndexOfCurrentTestId);
            }
            final String _tmpScheduleDate;
            if (_cursor.isNull(_cursorIndexOfScheduleDate)) {
              _tmpScheduleDate = null;
            } else {
              _tmpScheduleDate = _cursor.getString(_cursorIndexOfScheduleDate);
            }
            final String _tmpLastControlDate;
            if (_cursor.isNull(_cursorIndexOfLastControlDate)) {
              _tmpLastControlDate = null;
            } else {
              _tmpLastControlDate = _cursor.getString(_cursorIndexOfLastControlDate);
            }
            final String _tmpNextControlDate;
            if (_cursor.isNull(_cursorIndexOfNextControlDate)) {
              _tmpNextControlDate = null;
            } else {
              _tmpNextControlDate = _cursor.getString(_cursorIndexOfNextControlDate);
            }
            _result = new ChildTestState(_tmpChildId,_tmpTestRequested,_tmpCurrentTestId,_tmpScheduleDate,_tmpLastControlDate,_tmpNextControlDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ExerciseGroup>> getExerciseGroupsForChild(final String childId) {
    final String _sql = "SELECT * FROM ExerciseGroup WHERE childId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (childId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, childId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ExerciseGroup"}, false, new Callable<List<ExerciseGroup>>() {
      @Override
      public List<ExerciseGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "activities");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
          // The list is sized from the row count and filled row by row, so no rows yields an empty
          // list, never null.
          final List<ExerciseGroup> _result = new ArrayList<ExerciseGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExerciseGroup _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
            }
            final String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            final List<Exercise> _tmpActivities;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActivities)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActivities);
            }
            // The stored string, or null for a NULL cell, goes to the converter, which decides how
            // it becomes the list of Exercise.
            _tmpActivities = __exercisesConverter.toExercises(_tmp);
            final boolean _tmpIsAvailable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
            _tmpIsAvailable = _tmp_1 != 0;
            _item = new ExerciseGroup(_tmpId,_tmpChildId,_tmpGroup,_tmpGroupId,_tmpActivities,_tmpIsAvailable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ExerciseGroup> getExerciseGroupsForChildValue(final String childId) {
    final String _sql = "SELECT * FROM ExerciseGroup WHERE childId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (childId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, childId);
    }
    // Unlike the LiveData form, this runs at once on the calling thread, and Room's main-thread
    // check applies to the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "activities");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final List<ExerciseGroup> _result = new ArrayList<ExerciseGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExerciseGroup _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpChildId;
        if (_cursor.isNull(_cursorIndexOfChildId)) {
          _tmpChildId = null;
        } else {
          _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
        }
        final String _tmpGroup;
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final List<Exercise> _tmpActivities;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfActivities)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfActivities);
        }
        _tmpActivities = __exercisesConverter.toExercises(_tmp);
        final boolean _tmpIsAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
        _tmpIsAvailable = _tmp_1 != 0;
        _item = new ExerciseGroup(_tmpId,_tmpChildId,_tmpGroup,_tmpGroupId,_tmpActivities,_tmpIsAvailable);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned right after the single run, since
      // nothing reruns it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChildTestState getChildTestStateValue(final String childId) {
    final String _sql = "SELECT * FROM ChildTestState WHERE childId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (childId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, childId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfTestRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "testRequested");
      final int _cursorIndexOfCurrentTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTestId");
      final int _cursorIndexOfScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDate");
      final int _cursorIndexOfLastControlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastControlDate");
      final int _cursorIndexOfNextControlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextControlDate");
      final ChildTestState _result;
      // Returns null, not an exception, when the child has no ChildTestState row.
      if(_cursor.moveToFirst()) {
        final String _tmpChildId;
        if (_cursor.isNull(_cursorIndexOfChildId)) {
          _tmpChildId = null;
        } else {
          _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
        }
        final boolean _tmpTestRequested;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTestRequested);
        _tmpTestRequested = _tmp != 0;
        final String _tmpCurrentTestId;
        if (_cursor.isNull(_cursorIndexOfCurrentTestId)) {
          _tmpCurrentTestId = null;
        } else {
          _tmpCurrentTestId = _cursor.getString(_cursorIndexOfCurrentTestId);
        }
        final String _tmpScheduleDate;
        if (_cursor.isNull(_cursorIndexOfScheduleDate)) {
          _tmpScheduleDate = null;
        } else {
          _tmpScheduleDate = _cursor.getString(_cursorIndexOfScheduleDate);
        }
        final String _tmpLastControlDate;
        if (_cursor.isNull(_cursorIndexOfLastControlDate)) {
          _tmpLastControlDate = null;
        } else {
          _tmpLastControlDate = _cursor.getString(_cursorIndexOfLastControlDate);
        }
        final String _tmpNextControlDate;
        if (_cursor.isNull(_cursorIndexOfNextControlDate)) {
          _tmpNextControlDate = null;
        } else {
          _tmpNextControlDate = _cursor.getString(_cursorIndexOfNextControlDate);
        }
        _result = new ChildTestState(_tmpChildId,_tmpTestRequested,_tmpCurrentTestId,_tmpScheduleDate,_tmpLastControlDate,_tmpNextControlDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because ExercisesConverter is created directly in this class, so no
  // converter has to be supplied through the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
