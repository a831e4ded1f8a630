/*
 * Holds one child's group of exercises. Room stores its exercise list as one JSON column through
 * ExercisesConverter.
 */
package com.zenmetor.indigokids.data.entites

import androidx.room.PrimaryKey
import androidx.room.TypeConverters

data class ExerciseGroup(
    @PrimaryKey
    val id: Int,
    val childId: String,
    val group: String,
    val groupId: String,
    @TypeConverters(ExercisesConverter::class)
    val activities: List<Exercise>,
    val isAvailable: Boolean = true
) {
    /**
     * True as soon as any exercise is not viewed; an empty list gives false.
     */
    val isNewExercises: Boolean get() {
        activities.forEach {
            if (!it.viewed)
                return true
        }
        return false
    }
}
