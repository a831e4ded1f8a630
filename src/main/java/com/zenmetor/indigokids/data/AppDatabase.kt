/*
 * Declares the app's Room database: nine entity tables at schema version 1, five DAO accessors,
 * and buildDatabase, which creates the instance backed by the file "indigokids.db".
 */
package com.zenmetor.indigokids.data

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zenmetor.indigokids.data.dao.ChildDao
import com.zenmetor.indigokids.data.dao.ChildrenDao
import com.zenmetor.indigokids.data.dao.GeneralDao
import com.zenmetor.indigokids.data.dao.HistoryDao
import com.zenmetor.indigokids.data.dao.TestDao
import com.zenmetor.indigokids.data.entites.Child
import com.zenmetor.indigokids.data.entites.ChildTestState
import com.zenmetor.indigokids.data.entites.ExerciseGroup
import com.zenmetor.indigokids.data.entites.History
import com.zenmetor.indigokids.data.entites.Question
import com.zenmetor.indigokids.data.entites.SkillDescription
import com.zenmetor.indigokids.data.entites.SkillHistory
import com.zenmetor.indigokids.data.entites.StaticStrings
import com.zenmetor.indigokids.data.entites.TestConclusion

/**
 * Each listed class becomes one table, and Room compares this version with the one stored in the
 * file to decide whether a migration has to run.
 */
@Database(
    entities = [SkillDescription::class, StaticStrings::class, TestConclusion::class, Question::class, Child::class,
        ChildTestState::class, ExerciseGroup::class, History::class, SkillHistory::class],
    version = 1
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun childDao(): ChildDao

    abstract fun childrenDao(): ChildrenDao

    abstract fun generalDao(): GeneralDao

    abstract fun historyDao(): HistoryDao

    abstract fun testDao(): TestDao

    companion object {
        /**
         * The builder does not call allowMainThreadQueries, so Room's default check rejects
         * blocking DAO queries on the main thread. Each call builds a separate instance over the
         * same file.
         */
        fun buildDatabase(application: Application): AppDatabase =
            Room.databaseBuilder(application, AppDatabase::class.java, "indigokids.db").build()
    }
}
