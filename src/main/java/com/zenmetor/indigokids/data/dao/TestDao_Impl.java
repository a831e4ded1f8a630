/*
 * Implements TestDao on a RoomDatabase, storing test conclusions and each child's questions in
 * SQLite. Writes go through insertion adapters or a shared delete statement. Each write runs in a
 * transaction that commits only when setTransactionSuccessful is reached. Reads bind their
 * arguments into a pooled RoomSQLiteQuery, map cursor rows by column name into TestConclusion or
 * Question objects, and then return the query to the pool. One QuestionConverter turns a
 * Question's image into its stored string form and back.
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

import com.zenmetor.indigokids.data.entites.Image;
import com.zenmetor.indigokids.data.entites.Question;
import com.zenmetor.indigokids.data.entites.QuestionConverter;
import com.zenmetor.indigokids.data.entites.TestConclusion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDao_Impl implements TestDao {
  // Every statement and transaction in this class runs against this database.
  private final RoomDatabase __db;

  // INSERT OR REPLACE overwrites an existing row whose key conflicts, so saving a conclusion for a
  // testId that is already stored updates it instead of failing.
  private final EntityInsertionAdapter<TestConclusion> __insertionAdapterOfTestConclusion;

  // The Question insert adapter and getQuestions share this instance, so images are written and
  // read through the same conversion.
  private final QuestionConverter __questionConverter = new QuestionConverter();

  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

  // Built once and shared, so each use must acquire it, bind it and release it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestions;

  public TestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestConclusion = new EntityInsertionAdapter<TestConclusion>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TestConclusion` (`testId`,`conclusion`,`nextControlDate`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TestConclusion value) {
        // Each nullable string is bound as SQL NULL when absent rather than being passed to
        // bindString.
        if (value.getTestId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTestId());
        }
        if (value.getConclusion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConclusion());
        }
        if (value.getNextControlDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNextControlDate());
        }
      }
    };
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a localId of 0 into NULL while any other value passes through. For example,
        // localId 0 binds NULL and localId 5 binds 5, so 0 is never written as a key.
        return "INSERT OR REPLACE INTO `Question` (`localId`,`id`,`testId`,`childId`,`text`,`image`,`answer`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Question value) {
        // localId and id come from primitive getters, so they are bound with no null check.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        if (value.getTestId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTestId());
        }
        if (value.getChildId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChildId());
        }
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        final String _tmp;
        // The converter's string may be null, and is then stored as NULL.
        _tmp = __questionConverter.fromImage(value.getImage());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAnswer());
        }
      }
    };
    this.__preparedStmtOfDeleteQuestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE makes % and _ inside an id act as wildcards and compares ASCII letters without
        // case. A NULL argument matches no row. Placeholder 1 is childId and placeholder 2 is
        // testId.
        final String _query = "DELETE FROM Question WHERE childId LIKE ? AND testId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insertTestConclusion(TestConclusion testConclusion) {
    // Checks that the call is not made from inside a suspending transaction before starting a
    // blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the write back.
      __insertionAdapterOfTestConclusion.insert(testConclusion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertQuestions(List<Question> questions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any item rolls back every
      // row of this call.
      __insertionAdapterOfQuestion.insert(questions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertQuestion(Question question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestion.insert(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQuestions(List<Question> questions, String testId, String childId) {
    // Wraps the interface's default updateQuestions in one transaction, so its database work
    // commits or rolls back as a unit. Unlike the other writes, this method does not call
    // assertNotSuspendingTransaction first.
    __db.beginTransaction();
    try {
      TestDao.super.updateQuestions(questions, testId, childId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuestions(String testId, String childId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound in SQL order, childId first and then testId, which is the reverse of the
    // parameter order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestions.acquire();
    if (childId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, childId);
    }
    if (testId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, testId);
    }
    // The outer finally returns the shared statement even when the delete or the transaction
    // throws, so later calls can acquire it again.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteQuestions.release(_stmt);
    }
  }

  @Override
  public LiveData<TestConclusion> getTestConclusion(String testID) {
    // The = comparison with a NULL testID matches no row, so a null argument yields a null result.
    final String _sql = "SELECT * FROM TestConclusion WHERE testID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (testID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testID);
    }
    // The callable reruns whenever the TestConclusion table is invalidated and pushes the new
    // value to observers. false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TestConclusion"}, false, new Callable<TestConclusion>() {
      @Override
      public TestConclusion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
          final int _cursorIndexOfConclusion = CursorUtil.getColumnIndexOrThrow(_cursor, "conclusion");
          final int _cursorIndexOfNextControlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextControlDate");
          final TestConclusion _result;
          // Only the first matching row is read. With no row the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpTestId;
            if (_cursor.isNull(_cursorIndexOfTestId)) {
              _tmpTestId = null;
            } else {
              _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
            }
            final String _tmpConclusion;
            if (_cursor.isNull(_cursorIndexOfConclusion)) {
              _tmpConclusion = null;
            } else {
              _tmpConclusion = _cursor.getString(_cursorIndexOfConclusion);
            }
            final String _tmpNextControlDate;
            if (_cursor.isNull(_cursorIndexOfNextControlDate)) {
              _tmpNextControlDate = null;
            } else {
              _tmpNextControlDate = _cursor.getString(_cursorIndexOfNextControlDate);
            }
            _result = new TestConclusion(_tmpTestId,_tmpConclusion,_tmpNextControlDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same statement serves every rerun of call, so it is released only when this callable
      // is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public TestConclusion getTestConclusionValue(String testID) {
    // Same query as getTestConclusion, but it runs once, synchronously, on the calling thread.
    final String _sql = "SELECT * FROM TestConclusion WHERE testID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (testID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfConclusion = CursorUtil.getColumnIndexOrThrow(_cursor, "conclusion");
      final int _cursorIndexOfNextControlDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextControlDate");
      final TestConclusion _result;
      if(_cursor.moveToFirst()) {
        final String _tmpTestId;
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _tmpTestId = null;
        } else {
          _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        }
        final String _tmpConclusion;
        if (_cursor.isNull(_cursorIndexOfConclusion)) {
          _tmpConclusion = null;
        } else {
          _tmpConclusion = _cursor.getString(_cursorIndexOfConclusion);
        }
        final String _tmpNextControlDate;
        if (_cursor.isNull(_cursorIndexOfNextControlDate)) {
          _tmpNextControlDate = null;
        } else {
          _tmpNextControlDate = _cursor.getString(_cursorIndexOfNextControlDate);
        }
        _result = new TestConclusion(_tmpTestId,_tmpConclusion,_tmpNextControlDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanups sit in finally, so the pooled query is returned even when reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Question> getQuestions(String testId, String childId) {
    // With = a NULL argument matches nothing, so a null testId or childId returns an empty list
    // rather than null.
    final String _sql = "SELECT * FROM Question WHERE childId = ? AND testId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (childId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, childId);
    }
    // childId goes to placeholder 1 and testId to placeholder 2, matching the SQL rather than the
    // parameter order.
    _argIndex = 2;
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once before the loop and throw if the result lacks a
      // column.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      // The capacity is sized from the row count, so the list does not grow while rows are added.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item;
        final int _tmpLocalId;
        // localId and id are read as ints because Question takes them as primitives.
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTestId;
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _tmpTestId = null;
        } else {
          _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        }
        final String _tmpChildId;
        if (_cursor.isNull(_cursorIndexOfChildId)) {
          _tmpChildId = null;
        } else {
          _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final Image _tmpImage;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImage);
        }
        // The converter receives the stored string, or null when the column is NULL, and rebuilds
        // the Image.
        _tmpImage = __questionConverter.toImage(_tmp);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item = new Question(_tmpLocalId,_tmpId,_tmpTestId,_tmpChildId,_tmpText,_tmpImage,_tmpAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no externally supplied type converters; the only converter used is created directly as
  // a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
