/*
 * Reads and writes test conclusions and their questions in the local Room database, keyed by test
 * id and child id. The question set for one test and child is replaced as a whole inside a
 * transaction. Unanswered questions are found by loading that set and filtering it in memory.
 */
package com.zenmetor.indigokids.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zenmetor.indigokids.data.entites.Question
import com.zenmetor.indigokids.data.entites.TestConclusion

@Dao
interface TestDao {

    /**
     * REPLACE overwrites any stored conclusion that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTestConclusion(testConclusion: TestConclusion)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQuestions(questions: List<Question>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQuestion(question: Question)

    /**
     * Delete and insert run in one transaction, so a failed insert rolls back the delete as well.
     */
    @Transaction
    fun updateQuestions(questions: List<Question>, testId: String, childId: String) {
        // Deleting first removes questions that are missing from the new list. REPLACE alone would
        // only overwrite rows whose keys match.
        deleteQuestions(testId, childId)
        insertQuestions(questions)
    }

    @Query("DELETE FROM Question WHERE childId LIKE :childId AND testId LIKE :testId")
    fun deleteQuestions(testId: String, childId: String)

    @Query("SELECT * FROM TestConclusion WHERE testID = :testID")
    fun getTestConclusion(testID: String): LiveData<TestConclusion>

    /**
     * Returns null when no row has this testID.
     */
    @Query("SELECT * FROM TestConclusion WHERE testID = :testID")
    fun getTestConclusionValue(testID: String): TestConclusion?

    @Query("SELECT * FROM Question WHERE childId = :childId AND testId = :testId")
    fun getQuestions(testId: String, childId: String): List<Question>

    /**
     * Filters in memory after the full load. For example, 5 stored questions with 2 answered gives
     * 3.
     */
    fun getNotAnsweredQuestions(testId: String, childId: String): List<Question> =
        getQuestions(testId, childId).filter { it.answer == null }
}
