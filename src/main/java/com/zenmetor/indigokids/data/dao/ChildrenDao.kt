/*
 * Room data-access contract for the children tables. The three reads return LiveData that
 * re-queries when its table changes, and updateChildren swaps the whole Child table for a new
 * list.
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
import com.zenmetor.indigokids.data.entites.ExerciseGroup

@Dao
interface ChildrenDao {

    @Query("SELECT * FROM ChildTestState")
    fun getChildrenTestStates(): LiveData<List<ChildTestState>>

    @Query("SELECT * FROM ExerciseGroup")
    fun getExerciseGroups(): LiveData<List<ExerciseGroup>>

    @Query("SELECT * FROM Child")
    fun getChildren(): LiveData<List<Child>>

    @Query("DELETE FROM Child")
    fun deleteChildren()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChildren(children: List<Child>)

    /**
     * Deletes and then inserts in one transaction, so the table ends up holding exactly the given
     * list. An empty list leaves the table empty.
     */
    @Transaction
    fun updateChildren(children: List<Child>) {
        deleteChildren()
        insertChildren(children)
    }
}
