/*
 * Room DAO for one child's records. It offers live and blocking reads of the child, its test state
 * and its exercise groups, replace-style writes, and transactional helpers that rewrite exercise
 * groups by reading and reinserting the stored rows.
 */
package com.zenmetor.indigokids.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zenmetor.indigokids.data.entites.Child
import com.zenmetor.indigokids.data.entites.ChildTestState
import com.zenmetor.indigokids.data.entites.Exercise
import com.zenmetor.indigokids.data.entites.ExerciseGroup

@Dao
interface ChildDao {

    /**
     * While observed, this LiveData emits null when no Child row has this id, and it re-emits
     * after any write to the Child table.
     */
    @Query("SELECT * FROM Child WHERE id = :childId")
    fun getChild(childId: String): LiveData<Child>

    @Query("SELECT * FROM ChildTestState WHERE childId = :childId")
    fun getChildTestStateForChild(childId: String): LiveData<ChildTestState>

    @Query("SELECT * FROM ExerciseGroup WHERE childId = :childId")
    fun getExerciseGroupsForChild(childId: String): LiveData<List<ExerciseGroup>>

    @Query("SELECT * FROM ExerciseGroup WHERE childId = :childId")
    fun getExerciseGroupsForChildValue(childId: String): List<ExerciseGroup>

    @Query("SELECT * FROM ChildTestState WHERE childId = :childId")
    fun getChildTestStateValue(childId: String): ChildTestState

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateChild(child: Child)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateTestState(state: ChildTestState)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExerciseGroups(exercises: List<ExerciseGroup>)

    @Query("DELETE FROM ExerciseGroup WHERE childId = :childId")
    fun deleteExerciseGroups(childId: String)

    /**
     * Deletion and insertion share one transaction, so a failed insert rolls back the delete. The
     * list is inserted as given, without checking each group's childId, and an empty list leaves
     * the child with no groups.
     */
    @Transaction
    fun updateExerciseGroups(childId: String, exercises: List<ExerciseGroup>) {
        deleteExerciseGroups(childId)
        insertExerciseGroups(exercises)
    }

    /**
     * Only the Child row is removed; rows with this childId in other tables stay, because the
     * schema declares no foreign keys.
     */
    @Query("DELETE FROM Child WHERE id = :childId")
    fun deleteChild(childId: String)

    @Transaction
    fun changeFavoriteExercise(childId: String, activityId: String, favorite: Boolean) =
        changeExercise(childId, activityId) { it.copy(favorite = favorite) }

    @Transaction
    fun setExerciseViewed(childId: String, activityId: String) =
        changeExercise(childId, activityId) { it.copy(viewed = true) }

    /** Rewrites one exercise inside the child's stored groups. */
    private fun changeExercise(childId: String, activityId: String, change: (Exercise) -> Exercise) {
        // Every exercise whose id matches is changed, in every group that holds it, and all groups
        // are reinserted whether they changed or not. For example, groups G1 [a, b] and G2 [b]
        // with activityId b become G1 [a, b'] and G2 [b']. With no match, the rows are rewritten
        // unchanged.
        insertExerciseGroups(getExerciseGroupsForChildValue(childId).map { group ->
            group.copy(activities = group.activities.map { if (it.id == activityId) change(it) else it })
        })
    }
}
