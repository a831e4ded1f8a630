/*
 * Holds the set of exercises that the list screen renders.
 */
package com.zenmetor.indigokids.ui.exercises.exercises

import com.zenmetor.indigokids.data.entites.Exercise

data class ExercisesView(
    val exercises: Set<Exercise>
)
