/*
 * Stores and reads two kinds of rows in a Room database: skill description rows keyed by a child
 * id, and a row of display strings. Inserts go through adapters whose SQL compiles once; each
 * binds an entity's getters to numbered placeholders and uses INSERT OR REPLACE, so a row that
 * clashes on a key replaces the old one. Reads bind a query, open a cursor, look up each column by
 * name and rebuild entities through their constructors, closing the cursor and releasing the query
 * in finally blocks. Each write runs in a transaction that commits only if
 * setTransactionSuccessful is reached, so an exception rolls the write back.
 * updateSkillDescriptionsForChild wraps the interface's default method in one outer transaction.
 */
package com.zenmetor.indigokids.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenmetor.indigokids.data.entites.SkillDescription;
import com.zenmetor.indigokids.data.entites.StaticStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeneralDao_Impl implements GeneralDao {
  // The database that every adapter, statement and query in this class runs against. All methods
  // share it, including its current transaction state.
  private final RoomDatabase __db;

  // Insertion adapter for SkillDescription rows; it turns each entity's five string getters into
  // bound values for one compiled INSERT OR REPLACE statement.
  private final EntityInsertionAdapter<SkillDescription> __insertionAdapterOfSkillDescription;

  // Insertion adapter for the StaticStrings row; it binds 25 string columns in the order given by
  // its SQL column list.
  private final EntityInsertionAdapter<StaticStrings> __insertionAdapterOfStaticStrings;

  // Single compiled DELETE statement reused across calls. Callers must acquire it before binding
  // and release it afterwards so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSkillDescriptionsForChild;

  public GeneralDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkillDescription = new EntityInsertionAdapter<SkillDescription>(__db) {
      @Override
      protected String createQuery() {
        // The column list order fixes the bind indices used below: skillId is 1 and
        // baseDescription is 5. Adding a column means changing the SQL, the placeholder count and
        // the bind code together.
        return "INSERT OR REPLACE INTO `SkillDescription` (`skillId`,`childId`,`title`,`description`,`baseDescription`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SkillDescription value) {
        // A null getter is bound as SQL NULL explicitly instead of going to bindString. The same
        // null check repeats for each of the five columns.
        if (value.getSkillId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSkillId());
        }
        if (value.getChildId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChildId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getBaseDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBaseDescription());
        }
      }
    };
    this.__insertionAdapterOfStaticStrings = new EntityInsertionAdapter<StaticStrings>(__db) {
      @Override
      protected String createQuery() {
        // Holds 25 columns and 25 placeholders. Each position here must line up with the bind
        // index used for that getter below, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `StaticStrings` (`childId`,`beforeFirstControlTest`,`beforeTest`,`beforeControlTest`,`unfinishedTestConclusion`,`avdHeading`,`avdFooter1`,`avdFooter2`,`avdFirst`,`avdSecond`,`avdThird`,`abdButton1`,`abdButton2`,`abdButton3`,`abdButton4`,`privacyUrl`,`historyInfoTrial`,`trialPeriodEnding`,`paidPeriodEnding`,`tutorialFirstPage`,`tutorialSecondPage`,`tutorialThirdPage`,`mainDemo`,`mainOver`,`settingDob`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StaticStrings value) {
        // Index 1 is childId. The remaining getters follow in the same order as the column list,
        // up to settingDob at 25.
        if (value.getChildId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChildId());
        }
        if (value.getBeforeFirstControlTest() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBeforeFirstControlTest());
        }
        if (value.getBeforeTest() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBeforeTest());
        }
        if (value.getBeforeControlTest() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBeforeControlTest());
        }
        if (value.getUnfinishedTestConclusion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnfinishedTestConclusion());
        }
        if (value.getAvdHeading() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvdHeading());
        }
        if (value.getAvdFooter1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvdFooter1());
        }
        if (value.getAvdFooter2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAvdFooter2());
        }
        if (value.getAvdFirst() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvdFirst());
        }
        if (value.getAvdSecond() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAvdSecond());
        }
        if (value.getAvdThird() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAvdThird());
        }
        if (value.getAbdButton1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAbdButton1());
        }
        if (value.getAbdButton2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAbdButton2());
        }
        if (value.getAbdButton3() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAbdButton3());
        }
        if (value.getAbdButton4() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAbdButton4());
        }
        if (value.getPrivacyUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPrivacyUrl());
        }
        if (value.getHistoryInfoTrial() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHistoryInfoTrial());
        }
        if (value.getTrialPeriodEnding() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTrialPeriodEnding());
        }
        if (value.getPaidPeriodEnding() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPaidPeriodEnding());
        }
        if (value.getTutorialFirstPage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTutorialFirstPage());
        }
        if (value.getTutorialSecondPage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTutorialSecondPage());
        }
        if (value.getTutorialThirdPage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTutorialThirdPage());
        }
        if (value.getMainDemo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMainDemo());
        }
        if (value.getMainOver() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMainOver());
        }
        // settingDob takes the last index, 25, which must stay equal to the number of placeholders
        // in the SQL.
        if (value.getSettingDob() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSettingDob());
        }
      }
    };
    this.__preparedStmtOfDeleteAllSkillDescriptionsForChild = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound to the child id on each call before the statement runs.
        final String _query = "DELETE FROM SkillDescription WHERE childId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertSkillDescriptions(final List<SkillDescription> skillDescriptions) {
    // Room check that rejects this blocking call if it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so a failure on any row leaves none of
      // them stored. An empty list writes nothing and still commits.
      __insertionAdapterOfSkillDescription.insert(skillDescriptions);
      // Marks the transaction to commit. If an exception skips this line, endTransaction in the
      // finally block rolls back instead.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStaticStrings(final StaticStrings staticStrings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStaticStrings.insert(staticStrings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike the other write methods, this one makes no assertNotSuspendingTransaction call before
  // it starts its transaction.
  @Override
  public void updateSkillDescriptionsForChild(final String childId, final List<SkillDescription> skillDescriptions) {
    // Outer transaction: transactions begun by any DAO methods the default body calls nest inside
    // it. Nothing is committed until this method reaches setTransactionSuccessful and
    // endTransaction, so a failure partway through undoes every step.
    __db.beginTransaction();
    try {
      // Runs the interface's own default implementation of this method inside the open
      // transaction.
      GeneralDao.super.updateSkillDescriptionsForChild(childId, skillDescriptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSkillDescriptionsForChild(final String childId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared DELETE statement, which the finally block below hands back through release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSkillDescriptionsForChild.acquire();
    int _argIndex = 1;
    // A null childId binds SQL NULL. Because "childId = NULL" is never true in SQL, such a call
    // deletes no rows, even rows whose childId is NULL.
    if (childId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, childId);
    }
    // The outer finally releases the statement even if the transaction or the delete throws, so
    // the shared statement is not left held.
    try {
      __db.beginTransaction();
      try {
        // Runs the delete. The returned count of removed rows is not used, so callers cannot tell
        // whether anything matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllSkillDescriptionsForChild.release(_stmt);
    }
  }

  @Override
  public List<SkillDescription> getSkillDescriptionsForChildValue(final String childId) {
    // With a null childId this matches no rows for the same SQL NULL reason as the delete, so the
    // result is an empty list.
    final String _sql = "SELECT * FROM SkillDescription WHERE childId = ?";
    // Obtains a query object with one argument slot. It is released in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (childId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, childId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns a cursor over every matching row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop. If a named column is absent
      // from the result, getColumnIndexOrThrow throws IllegalArgumentException.
      final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillId");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBaseDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "baseDescription");
      // Sized from the cursor's row count. If the query matches three rows, for example, the list
      // ends with three items in cursor order. No match gives an empty list, never null.
      final List<SkillDescription> _result = new ArrayList<SkillDescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SkillDescription _item;
        final String _tmpSkillId;
        // A NULL column value becomes a null field. Each of the five columns repeats this check.
        if (_cursor.isNull(_cursorIndexOfSkillId)) {
          _tmpSkillId = null;
        } else {
          _tmpSkillId = _cursor.getString(_cursorIndexOfSkillId);
        }
        final String _tmpChildId;
        if (_cursor.isNull(_cursorIndexOfChildId)) {
          _tmpChildId = null;
        } else {
          _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpBaseDescription;
        if (_cursor.isNull(_cursorIndexOfBaseDescription)) {
          _tmpBaseDescription = null;
        } else {
          _tmpBaseDescription = _cursor.getString(_cursorIndexOfBaseDescription);
        }
        // Constructor arguments are passed in the order skillId, childId, title, description,
        // baseDescription. That order must match the SkillDescription constructor.
        _item = new SkillDescription(_tmpSkillId,_tmpChildId,_tmpTitle,_tmpDescription,_tmpBaseDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StaticStrings getStaticStrings() {
    // Has no WHERE or ORDER BY, so every stored row is returned but only the first one is read
    // below. If the table holds several rows, SQLite does not promise which row comes first.
    final String _sql = "SELECT * FROM StaticStrings";
    // Takes no arguments, so the query object gets zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 25 column positions are resolved by name before the row is read. Any missing column
      // throws before a result is built.
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfBeforeFirstControlTest = CursorUtil.getColumnIndexOrThrow(_cursor, "beforeFirstControlTest");
      final int _cursorIndexOfBeforeTest = CursorUtil.getColumnIndexOrThrow(_cursor, "beforeTest");
      final int _cursorIndexOfBeforeControlTest = CursorUtil.getColumnIndexOrThrow(_cursor, "beforeControlTest");
      final int _cursorIndexOfUnfinishedTestConclusion = CursorUtil.getColumnIndexOrThrow(_cursor, "unfinishedTestConclusion");
      final int _cursorIndexOfAvdHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "avdHeading");
      final int _cursorIndexOfAvdFooter1 = CursorUtil.getColumnIndexOrThrow(_cursor, "avdFooter1");
      final int _cursorIndexOfAvdFooter2 = CursorUtil.getColumnIndexOrThrow(_cursor, "avdFooter2");
      final int _cursorIndexOfAvdFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "avdFirst");
      final int _cursorIndexOfAvdSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "avdSecond");
      final int _cursorIndexOfAvdThird = CursorUtil.getColumnIndexOrThrow(_cursor, "avdThird");
      final int _cursorIndexOfAbdButton1 = CursorUtil.getColumnIndexOrThrow(_cursor, "abdButton1");
      final int _cursorIndexOfAbdButton2 = CursorUtil.getColumnIndexOrThrow(_cursor, "abdButton2");
      final int _cursorIndexOfAbdButton3 = CursorUtil.getColumnIndexOrThrow(_cursor, "abdButton3");
      final int _cursorIndexOfAbdButton4 = CursorUtil.getColumnIndexOrThrow(_cursor, "abdButton4");
      final int _cursorIndexOfPrivacyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyUrl");
      final int _cursorIndexOfHistoryInfoTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "historyInfoTrial");
      final int _cursorIndexOfTrialPeriodEnding = CursorUtil.getColumnIndexOrThrow(_cursor, "trialPeriodEnding");
      final int _cursorIndexOfPaidPeriodEnding = CursorUtil.getColumnIndexOrThrow(_cursor, "paidPeriodEnding");
      final int _cursorIndexOfTutorialFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFirstPage");
      final int _cursorIndexOfTutorialSecondPage = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialSecondPage");
      final int _cursorIndexOfTutorialThirdPage = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialThirdPage");
      final int _cursorIndexOfMainDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDemo");
      final int _cursorIndexOfMainOver = CursorUtil.getColumnIndexOrThrow(_cursor, "mainOver");
      final int _cursorIndexOfSettingDob = CursorUtil.getColumnIndexOrThrow(_cursor, "settingDob");
      final StaticStrings _result;
      // moveToFirst returns false on an empty table, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        final String _tmpChildId;
        // Each of the 25 columns maps NULL to a null field and anything else to its string value.
        if (_cursor.isNull(_cursorIndexOfChildId)) {
          _tmpChildId = null;
        } else {
          _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
        }
        final String _tmpBeforeFirstControlTest;
        if (_cursor.isNull(_cursorIndexOfBeforeFirstControlTest)) {
          _tmpBeforeFirstControlTest = null;
        } else {
          _tmpBeforeFirstControlTest = _cursor.getString(_cursorIndexOfBeforeFirstControlTest);
        }
        final String _tmpBeforeTest;
        if (_cursor.isNull(_cursorIndexOfBeforeTest)) {
          _tmpBeforeTest = null;
        } else {
          _tmpBeforeTest = _cursor.getString(_cursorIndexOfBeforeTest);
        }
        final String _tmpBeforeControlTest;
        if (_cursor.isNull(_cursorIndexOfBeforeControlTest)) {
          _tmpBeforeControlTest = null;
        } else {
          _tmpBeforeControlTest = _cursor.getString(_cursorIndexOfBeforeControlTest);
        }
        final String _tmpUnfinishedTestConclusion;
        if (_cursor.isNull(_cursorIndexOfUnfinishedTestConclusion)) {
          _tmpUnfinishedTestConclusion = null;
        } else {
          _tmpUnfinishedTestConclusion = _cursor.getString(_cursorIndexOfUnfinishedTestConclusion);
        }
        final String _tmpAvdHeading;
        if (_cursor.isNull(_cursorIndexOfAvdHeading)) {
          _tmpAvdHeading = null;
        } else {
          _tmpAvdHeading = _cursor.getString(_cursorIndexOfAvdHeading);
        }
        final String _tmpAvdFooter1;
        if (_cursor.isNull(_cursorIndexOfAvdFooter1)) {
          _tmpAvdFooter1 = null;
        } else {
          _tmpAvdFooter1 = _cursor.getString(_cursorIndexOfAvdFooter1);
        }
        final String _tmpAvdFooter2;
        if (_cursor.isNull(_cursorIndexOfAvdFooter2)) {
          _tmpAvdFooter2 = null;
        } else {
          _tmpAvdFooter2 = _cursor.getString(_cursorIndexOfAvdFooter2);
        }
        final String _tmpAvdFirst;
        if (_cursor.isNull(_cursorIndexOfAvdFirst)) {
          _tmpAvdFirst = null;
        } else {
          _tmpAvdFirst = _cursor.getString(_cursorIndexOfAvdFirst);
        }
        final String _tmpAvdSecond;
        if (_cursor.isNull(_cursorIndexOfAvdSecond)) {
          _tmpAvdSecond = null;
        } else {
          _tmpAvdSecond = _cursor.getString(_cursorIndexOfAvdSecond);
        }
        final String _tmpAvdThird;
        if (_cursor.isNull(_cursorIndexOfAvdThird)) {
          _tmpAvdThird = null;
        } else {
          _tmpAvdThird = _cursor.getString(_cursorIndexOfAvdThird);
        }
        final String _tmpAbdButton1;
        if (_cursor.isNull(_cursorIndexOfAbdButton1)) {
          _tmpAbdButton1 = null;
        } else {
          _tmpAbdButton1 = _cursor.getString(_cursorIndexOfAbdButton1);
        }
        final String _tmpAbdButton2;
        if (_cursor.isNull(_cursorIndexOfAbdButton2)) {
          _tmpAbdButton2 = null;
        } else {
          _tmpAbdButton2 = _cursor.getString(_cursorIndexOfAbdButton2);
        }
        final String _tmpAbdButton3;
        if (_cursor.isNull(_cursorIndexOfAbdButton3)) {
          _tmpAbdButton3 = null;
        } else {
          _tmpAbdButton3 = _cursor.getString(_cursorIndexOfAbdButton3);
        }
        final String _tmpAbdButton4;
        if (_cursor.isNull(_cursorIndexOfAbdButton4)) {
          _tmpAbdButton4 = null;
        } else {
          _tmpAbdButton4 = _cursor.getString(_cursorIndexOfAbdButton4);
        }
        final String _tmpPrivacyUrl;
        if (_cursor.isNull(_cursorIndexOfPrivacyUrl)) {
          _tmpPrivacyUrl = null;
        } else {
          _tmpPrivacyUrl = _cursor.getString(_cursorIndexOfPrivacyUrl);
        }
        final String _tmpHistoryInfoTrial;
        if (_cursor.isNull(_cursorIndexOfHistoryInfoTrial)) {
          _tmpHistoryInfoTrial = null;
        } else {
          _tmpHistoryInfoTrial = _cursor.getString(_cursorIndexOfHistoryInfoTrial);
        }
        final String _tmpTrialPeriodEnding;
        if (_cursor.isNull(_cursorIndexOfTrialPeriodEnding)) {
          _tmpTrialPeriodEnding = null;
        } else {
          _tmpTrialPeriodEnding = _cursor.getString(_cursorIndexOfTrialPeriodEnding);
        }
        final String _tmpPaidPeriodEnding;
        if (_cursor.isNull(_cursorIndexOfPaidPeriodEnding)) {
          _tmpPaidPeriodEnding = null;
        } else {
          _tmpPaidPeriodEnding = _cursor.getString(_cursorIndexOfPaidPeriodEnding);
        }
        final String _tmpTutorialFirstPage;
        if (_cursor.isNull(_cursorIndexOfTutorialFirstPage)) {
          _tmpTutorialFirstPage = null;
        } else {
          _tmpTutorialFirstPage = _cursor.getString(_cursorIndexOfTutorialFirstPage);
        }
        final String _tmpTutorialSecondPage;
        if (_cursor.isNull(_cursorIndexOfTutorialSecondPage)) {
          _tmpTutorialSecondPage = null;
        } else {
          _tmpTutorialSecondPage = _cursor.getString(_cursorIndexOfTutorialSecondPage);
        }
        final String _tmpTutorialThirdPage;
        if (_cursor.isNull(_cursorIndexOfTutorialThirdPage)) {
          _tmpTutorialThirdPage = null;
        } else {
          _tmpTutorialThirdPage = _cursor.getString(_cursorIndexOfTutorialThirdPage);
        }
        final String _tmpMainDemo;
        if (_cursor.isNull(_cursorIndexOfMainDemo)) {
          _tmpMainDemo = null;
        } else {
          _tmpMainDemo = _cursor.getString(_cursorIndexOfMainDemo);
        }
        final String _tmpMainOver;
        if (_cursor.isNull(_cursorIndexOfMainOver)) {
          _tmpMainOver = null;
        } else {
          _tmpMainOver = _cursor.getString(_cursorIndexOfMainOver);
        }
        final String _tmpSettingDob;
        if (_cursor.isNull(_cursorIndexOfSettingDob)) {
          _tmpSettingDob = null;
        } else {
          _tmpSettingDob = _cursor.getString(_cursorIndexOfSettingDob);
        }
        // The 25 values go to the constructor in the same order as the INSERT column list, from
        // childId through settingDob.
        _result = new StaticStrings(_tmpChildId,_tmpBeforeFirstControlTest,_tmpBeforeTest,_tmpBeforeControlTest,_tmpUnfinishedTestConclusion,_tmpAvdHeading,_tmpAvdFooter1,_tmpAvdFooter2,_tmpAvdFirst,_tmpAvdSecond,_tmpAvdThird,_tmpAbdButton1,_tmpAbdButton2,_tmpAbdButton3,_tmpAbdButton4,_tmpPrivacyUrl,_tmpHistoryInfoTrial,_tmpTrialPeriodEnding,_tmpPaidPeriodEnding,_tmpTutorialFirstPage,_tmpTutorialSecondPage,_tmpTutorialThirdPage,_tmpMainDemo,_tmpMainOver,_tmpSettingDob);
      } else {
        // With no stored row the method returns null, so callers must handle a missing
        // StaticStrings.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws, for example on a
      // missing column.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: no type converters are declared for this DAO, and every column it binds
  // or reads is a plain string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
