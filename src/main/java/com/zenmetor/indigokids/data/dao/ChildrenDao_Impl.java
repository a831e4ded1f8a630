/*
 * Implements ChildrenDao on top of a shared RoomDatabase. Writes go through a prepared INSERT OR
 * REPLACE adapter and a reusable DELETE statement, each run in its own transaction, and
 * updateChildren nests both inside one outer transaction. Each read acquires a pooled query and
 * hands a Callable to the invalidation tracker, which re-runs it when the observed table changes.
 * The Callable maps cursor rows to entities column by column, turning stored integers into
 * booleans and the activities text into exercises through the converter.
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
public final class ChildrenDao_Impl implements ChildrenDao {
  // Shared database handle. Every method runs its statements and transactions on it, and the read
  // Callables query it again each time they run.
  private final RoomDatabase __db;

  // Prepared insert for Child rows, built once here and reused by insertChildren for every element
  // of the list.
  private final EntityInsertionAdapter<Child> __insertionAdapterOfChild;

  // Turns the stored activities text of an ExerciseGroup row back into a list of Exercise; only
  // getExerciseGroups uses it.
  private final ExercisesConverter __exercisesConverter = new ExercisesConverter();

  // One compiled DELETE reused across calls. deleteChildren pairs each acquire with a release so
  // that the next caller can get the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChildren;

  public ChildrenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChild = new EntityInsertionAdapter<Child>(__db) {
      @Override
      protected String createQuery() {
        // This column order fixes the placeholder indexes used in bind: 1 id, 2 name, 3
        // dateOfBirth, 4 gender, 5 photoUrl, 6 isAvailable. OR REPLACE means a row that clashes on
        // a primary key or unique constraint is replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `Child` (`id`,`name`,`dateOfBirth`,`gender`,`photoUrl`,`isAvailable`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Child value) {
        // Each nullable string is bound as SQL NULL when absent, because bindString cannot take
        // null.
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
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0. The readers turn any non-zero value back into true.
        final int _tmp = value.isAvailable() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    // The delete takes no arguments, so the same compiled statement can be handed out again
    // without rebinding.
    this.__preparedStmtOfDeleteChildren = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Child";
        return _query;
      }
    };
  }

  @Override
  public void insertChildren(final List<Child> children) {
    // Room check that throws if this blocking call is made inside a suspending coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If an insert throws, endTransaction runs without the
    // success mark and every row of the list is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChild.insert(children);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChildren(final List<Child> children) {
    // Outer transaction around the interface's default body. The begin/end pairs inside
    // deleteChildren and insertChildren nest in it, so the delete commits only together with the
    // insert.
    __db.beginTransaction();
    try {
      // Runs ChildrenDao.updateChildren's own body: delete all rows, then insert the list.
      ChildrenDao.super.updateChildren(children);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChildren() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; the outer finally gives it back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChildren.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every Child row; the row count it returns is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteChildren.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ChildTestState>> getChildrenTestStates() {
    final String _sql = "SELECT * FROM ChildTestState";
    // Takes zero bind arguments because the query has no placeholders. The statement lives as long
    // as the Callable below, not just for this call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData is observed, the tracker re-runs the Callable each time the
    // ChildTestState table is invalidated. The false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ChildTestState"}, false, new Callable<List<ChildTestState>>() {
      @Override
      public List<ChildTestState> call() throws Exception {
        // Opens a fresh cursor on each run; the finally closes it so none are left open across
        // re-runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
          final int _cursorIndexOfTestRequested = CursorUtil.getColumnIndexOrThrow(_cursor, "testRequested");
          final int _cursorIndexOfCurrentTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTestId");
          final int _cursorIndexOfScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleDate");
          final int _cursorIndexOfLastControlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastControlDate");
          final int _cursorIndexOfNextControlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextControlDate");
          // Pre-sized to the row count. An empty table yields an empty list, not null.
          final List<ChildTestState> _result = new ArrayList<ChildTestState>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChildTestState _item;
            final String _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
            }
            final boolean _tmpTestRequested;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTestRequested);
            // Any non-zero integer reads as true: stored 1 gives true and 0 gives false.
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
            // Argument order follows ChildTestState's constructor: childId, testRequested,
            // currentTestId, scheduleDate, lastControlDate, nextControlDate.
            _item = new ChildTestState(_tmpChildId,_tmpTestRequested,_tmpCurrentTestId,_tmpScheduleDate,_tmpLastControlDate,_tmpNextControlDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when the Callable is garbage-collected, because the
      // LiveData may run it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ExerciseGroup>> getExerciseGroups() {
    final String _sql = "SELECT * FROM ExerciseGroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the ExerciseGroup table; writes to other tables do not re-run this query.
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
          final List<ExerciseGroup> _result = new ArrayList<ExerciseGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExerciseGroup _item;
            final int _tmpId;
            // id is read as a plain int, unlike the nullable string columns below.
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
            // The converter receives the raw activities text, or null when the column is NULL, and
            // builds the Exercise list from it.
            _tmpActivities = __exercisesConverter.toExercises(_tmp);
            final boolean _tmpIsAvailable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
            _tmpIsAvailable = _tmp_1 != 0;
            // Argument order follows ExerciseGroup's constructor: id, childId, group, groupId,
            // activities, isAvailable.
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
  public LiveData<List<Child>> getChildren() {
    final String _sql = "SELECT * FROM Child";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Driven by changes to the Child table, which insertChildren, deleteChildren and
    // updateChildren all write, so each of them re-triggers this query while it is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Child"}, false, new Callable<List<Child>>() {
      @Override
      public List<Child> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
          final List<Child> _result = new ArrayList<Child>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Child _item;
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
            // Mirrors the 1/0 written by bind: a stored 1 becomes true.
            _tmpIsAvailable = _tmp != 0;
            // Argument order matches the column order of the insert: id, name, dateOfBirth,
            // gender, photoUrl, isAvailable.
            _item = new Child(_tmpId,_tmpName,_tmpDateOfBirth,_tmpGender,_tmpPhotoUrl,_tmpIsAvailable);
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

  // Returns an empty list because this class builds its own converter instance in a field, so none
  // has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
