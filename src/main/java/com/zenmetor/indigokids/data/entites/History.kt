/*
 * Describes one test record for a child, stored in the history table. Age's fields are embedded as
 * columns, and the result and skill lists are stored as JSON text.
 */
package com.zenmetor.indigokids.data.entites

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * isAvailable defaults to false here, unlike ExerciseGroup, where it defaults to true.
 */
@Entity(tableName = "history",)
data class History(
    @PrimaryKey
    val id: Int,
    val childId: String,
    val testDate: String,
    val testId: String,
    val isControl: Boolean,
    @Embedded
    val age: Age,
    @TypeConverters(HistoryConverter::class)
    val results: List<HistoryResult>,
    val isAvailable: Boolean = false,
    @TypeConverters(ListStringConverter::class)
    val baseSkills: List<String>
)
