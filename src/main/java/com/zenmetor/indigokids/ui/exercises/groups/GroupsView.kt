/*
 * UI state: the child's exercise groups, plus a flag for whether any exercise is favorite.
 */
package com.zenmetor.indigokids.ui.exercises.groups

import com.zenmetor.indigokids.data.entites.ExerciseGroup

data class GroupsView(
    val exerciseGroups: List<ExerciseGroup>? = null,
    val hasFavorites: Boolean = false
)
