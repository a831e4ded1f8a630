/*
 * Room queries for each child's test history and for one skill history per child and skill.
 * getHistoryForChild returns LiveData that Room refreshes after writes to the history table. The
 * other reads return one value at the time of the call.
 */
package com.zenmetor.indigokids.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zenmetor.indigokids.data.entites.History
import com.zenmetor.indigokids.data.entites.SkillHistory

@Dao
interface HistoryDao {

    @Query("SELECT * FROM history WHERE childId = :childId")
    fun getHistoryForChild(childId: String): LiveData<List<History>>

    @Query("DELETE FROM history WHERE childId = :childId")
    fun deleteHistoryForChild(childId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(history: List<History>)

    @Transaction
    fun updateHistoryForChild(childId: String, history: List<History>) {
        // Delete then insert runs as one transaction, so observers get the replaced list and not
        // an empty one in between. Entries absent from the new list are gone afterwards.
        deleteHistoryForChild(childId)
        insertHistory(history)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateSkillHistory(skillHistory: SkillHistory)

    @Query("SELECT * FROM SkillHistory WHERE childId = :childId AND skillId = :skillId")
    fun getSkillHistoryValue(childId: String, skillId: String): SkillHistory?
}
