/*
 * Loads a child's exercise groups from the repository, keeps only the exercises marked favourite
 * and publishes them as LiveData for the favourites screen. Like changes go straight to the
 * repository.
 */
package com.zenmetor.indigokids.ui.exercises.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.entites.Exercise
import com.zenmetor.indigokids.data.repositories.ExercisesRepository
import com.zenmetor.indigokids.ui.exercises.exercises.ExercisesView
import javax.inject.Inject

class FavoriteViewModel @Inject constructor(private val exercisesRepository: ExercisesRepository) : ViewModel() {

    val exercisesView = MutableLiveData<ExercisesView>()

    fun init(childId: String) {
        exercisesRepository.getExercisesValue(childId) {
            // Because this is a set, an exercise that appears in several groups is kept only once
            // when the entries are equal.
            val exercises = mutableSetOf<Exercise>()
            it.forEach { exercisesGroup ->
                exercisesGroup.activities.forEach { exercise ->
                    if (exercise.favorite) {
                        exercises.add(exercise)
                    }
                }
            }
            // Replaces the previous value, and an empty set is published too; LiveData requires
            // setValue to run on the main thread.
            exercisesView.value = ExercisesView(exercises = exercises)
        }
    }

    /**
     * Only writes to the repository; the published list is not reloaded here.
     */
    fun setFavorite(childId: String, exerciseId: String, liked: Boolean) {
        exercisesRepository.changeFavoriteForExercise(childId, exerciseId, liked)
    }
}
