/*
 * Implements HistoryDao on top of a shared RoomDatabase for two tables, history and SkillHistory.
 * Writes use INSERT OR REPLACE adapters that flatten each entity into columns, converting list
 * fields to text through three converters and spreading Age over years, months and days. Deletes
 * reuse one compiled statement bound with a child id. getHistoryForChild returns LiveData that
 * re-queries whenever the history table changes, while getSkillHistoryValue reads once, blocking,
 * and returns the first match or null. Each read rebuilds entities column by column, using the
 * same converters as the writes.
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

import com.zenmetor.indigokids.data.entites.Age;
import com.zenmetor.indigokids.data.entites.History;
import com.zenmetor.indigokids.data.entites.HistoryConverter;
import com.zenmetor.indigokids.data.entites.HistoryResult;
import com.zenmetor.indigokids.data.entites.ListStringConverter;
import com.zenmetor.indigokids.data.entites.SkillHistory;
import com.zenmetor.indigokids.data.entites.SkillHistoryConverter;
import com.zenmetor.indigokids.data.entites.SkillHistoryResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // Shared database handle; all transactions and queries here run on it.
  private final RoomDatabase __db;

  // Prepared insert for history rows, used by insertHistory for each element of its list.
  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  // Converts History.results to and from the text stored in the results column. bind and
  // getHistoryForChild use this same instance for both directions.
  private final HistoryConverter __historyConverter = new HistoryConverter();

  // Converts the baseSkills string list to and from its stored text.
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  // Prepared insert for SkillHistory rows. updateSkillHistory relies on its REPLACE behaviour to
  // overwrite an existing row.
  private final EntityInsertionAdapter<SkillHistory> __insertionAdapterOfSkillHistory;

  // Converts SkillHistory.history to and from the text stored in the history column.
  private final SkillHistoryConverter __skillHistoryConverter = new SkillHistoryConverter();

  // Reusable DELETE with one placeholder for the child id; deleteHistoryForChild binds it afresh
  // on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHistoryForChild;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      protected String createQuery() {
        // Eleven columns in placeholder order. The last three hold the fields of the embedded Age,
        // so age lives in the same row.
        return "INSERT OR REPLACE INTO `history` (`id`,`childId`,`testDate`,`testId`,`isControl`,`results`,`isAvailable`,`baseSkills`,`years`,`months`,`days`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, History value) {
        // id is a primitive and is always bound. Every text field below binds NULL when absent,
        // because bindString cannot take null.
        stmt.bindLong(1, value.getId());
        if (value.getChildId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChildId());
        }
        if (value.getTestDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTestDate());
        }
        if (value.getTestId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTestId());
        }
        final int _tmp = value.isControl() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final String _tmp_1;
        // The results list is stored as the converter's text; a null from the converter is stored
        // as SQL NULL.
        _tmp_1 = __historyConverter.fromHistoryResults(value.getResults());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // Stores the flag as 1 or 0; the reader treats any non-zero value as true.
        final int _tmp_2 = value.isAvailable() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final String _tmp_3;
        _tmp_3 = __listStringConverter.fromListString(value.getBaseSkills());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // Age is flattened into columns 9 to 11. For example, Age(3, null, 12) stores years 3,
        // months NULL and days 12, and a null Age stores NULL in all three.
        final Age _tmpAge = value.getAge();
        if(_tmpAge != null) {
          if (_tmpAge.getYears() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpAge.getYears());
          }
          if (_tmpAge.getMonths() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpAge.getMonths());
          }
          if (_tmpAge.getDays() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpAge.getDays());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__insertionAdapterOfSkillHistory = new EntityInsertionAdapter<SkillHistory>(__db) {
      @Override
      protected String createQuery() {
        // id binds first, then childId and skillId, and column 4 takes the history list as
        // converter text.
        return "INSERT OR REPLACE INTO `SkillHistory` (`id`,`childId`,`skillId`,`history`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SkillHistory value) {
        stmt.bindLong(1, value.getId());
        if (value.getChildId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChildId());
        }
        if (value.getSkillId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSkillId());
        }
        final String _tmp;
        // A null from the converter is stored as SQL NULL in the history column.
        _tmp = __skillHistoryConverter.fromSkillHistoryResults(value.getHistory());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteHistoryForChild = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM history WHERE childId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertHistory(final List<History> history) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list. If any insert throws, the missing success mark rolls
    // back every row of the list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSkillHistory(final SkillHistory skillHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // INSERT OR REPLACE of one row. A row that clashes on a primary key or unique constraint is
      // replaced, which is how this acts as an update; otherwise a new row is added.
      __insertionAdapterOfSkillHistory.insert(skillHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHistoryForChild(final String childId, final List<History> history) {
    // Runs the interface's default body in this one transaction. DAO calls it makes nest their own
    // begin/end pairs inside it, and an exception rolls back every change they made.
    __db.beginTransaction();
    try {
      HistoryDao.super.updateHistoryForChild(childId, history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistoryForChild(final String childId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistoryForChild.acquire();
    int _argIndex = 1;
    // A null childId is bound as NULL. Since childId = NULL is never true in SQL, that call
    // deletes nothing.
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
      // Returns the statement even when the delete throws, so the next call can acquire it.
      __preparedStmtOfDeleteHistoryForChild.release(_stmt);
    }
  }

  @Override
  public LiveData<List<History>> getHistoryForChild(final String childId) {
    final String _sql = "SELECT * FROM history WHERE childId = ?";
    // One bind argument, set now and reused on every re-run of the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the delete, a null childId matches no row, so the LiveData then always emits an empty
    // list.
    if (childId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, childId);
    }
    // Observes the history table, so insertHistory and deleteHistoryForChild re-trigger this query
    // while it is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
          final int _cursorIndexOfTestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testDate");
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
          final int _cursorIndexOfIsControl = CursorUtil.getColumnIndexOrThrow(_cursor, "isControl");
          final int _cursorIndexOfResults = CursorUtil.getColumnIndexOrThrow(_cursor, "results");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
          final int _cursorIndexOfBaseSkills = CursorUtil.getColumnIndexOrThrow(_cursor, "baseSkills");
          final int _cursorIndexOfYears = CursorUtil.getColumnIndexOrThrow(_cursor, "years");
          final int _cursorIndexOfMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "months");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
          // Pre-sized to the row count; no matching rows gives an empty list, not null.
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
            }
            final String _tmpTestDate;
            if (_cursor.isNull(_cursorIndexOfTestDate)) {
              _tmpTestDate = null;
            } else {
              _tmpTestDate = _cursor.getString(_cursorIndexOfTestDate);
            }
            final String _tmpTestId;
            if (_cursor.isNull(_cursorIndexOfTestId)) {
              _tmpTestId = null;
            } else {
              _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
            }
            final boolean _tmpIsControl;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsControl);
            _tmpIsControl = _tmp != 0;
            final List<HistoryResult> _tmpResults;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfResults)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfResults);
            }
            // The converter receives the results text, or null for a NULL column, and rebuilds the
            // HistoryResult list.
            _tmpResults = __historyConverter.toHistoryResults(_tmp_1);
            final boolean _tmpIsAvailable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAvailable);
            _tmpIsAvailable = _tmp_2 != 0;
            final List<String> _tmpBaseSkills;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBaseSkills)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBaseSkills);
            }
            // Rebuilds baseSkills from its stored text, or from null when the column is NULL.
            _tmpBaseSkills = __listStringConverter.toListString(_tmp_3);
            final Age _tmpAge;
            final Integer _tmpYears;
            if (_cursor.isNull(_cursorIndexOfYears)) {
              _tmpYears = null;
            } else {
              _tmpYears = _cursor.getInt(_cursorIndexOfYears);
            }
            final Integer _tmpMonths;
            if (_cursor.isNull(_cursorIndexOfMonths)) {
              _tmpMonths = null;
            } else {
              _tmpMonths = _cursor.getInt(_cursorIndexOfMonths);
            }
            final Integer _tmpDays;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmpDays = null;
            } else {
              _tmpDays = _cursor.getInt(_cursorIndexOfDays);
            }
            // Age is always built, even when all three columns are NULL. A History written with a
            // null Age therefore reads back with Age(null, null, null) rather than null.
            _tmpAge = new Age(_tmpYears,_tmpMonths,_tmpDays);
            // In the constructor, age comes sixth, before results, which differs from the column
            // order used in the insert.
            _item = new History(_tmpId,_tmpChildId,_tmpTestDate,_tmpTestId,_tmpIsControl,_tmpAge,_tmpResults,_tmpIsAvailable,_tmpBaseSkills);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the Callable is collected, because the LiveData
        // may re-run it many times.
        _statement.release();
      }
    });
  }

  @Override
  public SkillHistory getSkillHistoryValue(final String childId, final String skillId) {
    final String _sql = "SELECT * FROM SkillHistory WHERE childId = ? AND skillId = ?";
    // Two placeholders: 1 is childId and 2 is skillId, each bound as NULL when absent, which then
    // matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (childId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, childId);
    }
    _argIndex = 2;
    if (skillId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skillId);
    }
    // Checked before querying, because this read blocks the caller and returns a value directly
    // rather than LiveData.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillId");
      final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
      final SkillHistory _result;
      // Only the first matching row is read. Further matches are ignored, and no match returns
      // null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpChildId;
        if (_cursor.isNull(_cursorIndexOfChildId)) {
          _tmpChildId = null;
        } else {
          _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
        }
        final String _tmpSkillId;
        if (_cursor.isNull(_cursorIndexOfSkillId)) {
          _tmpSkillId = null;
        } else {
          _tmpSkillId = _cursor.getString(_cursorIndexOfSkillId);
        }
        final List<SkillHistoryResult> _tmpHistory;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfHistory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfHistory);
        }
        _tmpHistory = __skillHistoryConverter.toSkillHistoryResults(_tmp);
        _result = new SkillHistory(_tmpId,_tmpChildId,_tmpSkillId,_tmpHistory);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single run, unlike the LiveData queries, which hold theirs until
      // the Callable is collected.
      _statement.release();
    }
  }

  // Returns an empty list because the three converters are created in this class's own fields, so
  // none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
