/*
 * Room queries that store and read skill descriptions per child and one StaticStrings record;
 * inserts replace rows whose key already exists, and getStaticStrings gives null while its table
 * is empty.
 */
package com.zenmetor.indigokids.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zenmetor.indigokids.data.entites.SkillDescription
import com.zenmetor.indigokids.data.entites.StaticStrings

@Dao
interface GeneralDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSkillDescriptions(skillDescriptions: List<SkillDescription>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStaticStrings(staticStrings: StaticStrings)

    @Transaction
    fun updateSkillDescriptionsForChild(childId: String, skillDescriptions: List<SkillDescription>) {
        // Deleting first drops descriptions missing from the new list, which a REPLACE insert
        // alone would keep. Inside the transaction, a failing insert rolls the delete back.
        deleteAllSkillDescriptionsForChild(childId)
        insertSkillDescriptions(skillDescriptions)
    }

    @Query("DELETE FROM SkillDescription WHERE childId = :childId")
    fun deleteAllSkillDescriptionsForChild(childId: String)

    @Query("SELECT * FROM SkillDescription WHERE childId = :childId")
    fun getSkillDescriptionsForChildValue(childId: String): List<SkillDescription>

    @Query("SELECT * FROM StaticStrings")
    fun getStaticStrings(): StaticStrings?
}
