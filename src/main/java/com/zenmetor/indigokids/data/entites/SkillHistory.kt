/*
 * Room entity holding one child's list of results for one skill, saved as JSON via
 * SkillHistoryConverter.
 */
package com.zenmetor.indigokids.data.entites

import androidx.room.Entity
import androidx.room.TypeConverters

@Entity(primaryKeys = ["id"])
data class SkillHistory (
        val id: Int,
        val childId: String,
        val skillId: String,
        @TypeConverters(SkillHistoryConverter::class)
        val history: List<SkillHistoryResult>
)
