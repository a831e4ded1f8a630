/*
 * Room entity holding skill texts; one row per skill and child pair.
 */
package com.zenmetor.indigokids.data.entites

import androidx.room.Entity

@Entity(primaryKeys = ["skillId", "childId"])
data class SkillDescription (
        val skillId: String,
        val childId: String,
        val title: String,
        val description: String,
        val baseDescription: String
)
