/*
 * A set of exercises shown as one tile under a title and id; isNewExercises is true when any
 * exercise is unviewed.
 */
package com.zenmetor.indigokids.ui.exercises.groups

import com.zenmetor.indigokids.data.entites.Exercise

data class SkillGroup(
    val title: String,
    val id: String,
    val activities: MutableList<Exercise>,
    val available: Boolean
) {
    val isNewExercises: Boolean
        get() = activities.find { !it.viewed } != null
}
