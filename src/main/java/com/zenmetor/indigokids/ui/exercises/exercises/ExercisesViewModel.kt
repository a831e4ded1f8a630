/*
 * Publishes one set of activities for the exercises screen. `init` observes the child's exercise
 * groups and picks one by matching `exercisesId`: type 0 matches a raw group's `groupId`, and type
 * 1 matches a skill group built from those groups. The matched activities go out through
 * `exercisesView`. `setFavorite` passes a like change straight to the exercise repository.
 */
package com.zenmetor.indigokids.ui.exercises.exercises

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.entites.ExerciseGroup
import com.zenmetor.indigokids.data.repositories.ChildRepository
import com.zenmetor.indigokids.data.repositories.ExercisesRepository
import com.zenmetor.indigokids.ui.exercises.groups.SkillGroup
import com.zenmetor.indigokids.ui.exercises.groups.createSkillGroupsFromExerciseGroups
import javax.inject.Inject

class ExercisesViewModel @Inject constructor(
    private val exercisesRepository: ExercisesRepository,
    private val childRepository: ChildRepository
) : ViewModel() {

    val exercisesView = MutableLiveData<ExercisesView>()

    fun init(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        childId: String,
        type: Int,
        exercisesId: String
    ) {
        // The observer is tied to `lifecycleOwner`, so it runs again on each new emission while
        // that owner is active. A run that finds no match leaves the previous `exercisesView`
        // value in place.
        childRepository.getExercises(childId).observe(lifecycleOwner) { exerciseGroups ->
            when (type) {
                // Any `type` other than 0 or 1 never sets `exercisesView`.
                0 -> {
                    exerciseGroups.forEach {
                        if (it.groupId == exercisesId) {
                            exercisesView.value = ExercisesView(it.activities.toMutableSet())
                            // This returns from the observer lambda, not from `init`, so only the
                            // first matching group is published.
                            return@observe
                        }
                    }
                }
                1 -> {
                    // Skill groups are rebuilt from the same groups on every emission, using
                    // `context`.
                    val skillGroups =
                        createSkillGroupsFromExerciseGroups(context, exerciseGroups)
                    skillGroups.forEach {
                        if (it.id == exercisesId) {
                            exercisesView.value = ExercisesView(it.activities.toMutableSet())
                            return@observe
                        }
                    }
                }
            }
        }
    }

    fun setFavorite(childId: String, exerciseId: String, liked: Boolean) {
        exercisesRepository.changeFavoriteForExercise(
            childId, exerciseId, liked
        )
    }
}
