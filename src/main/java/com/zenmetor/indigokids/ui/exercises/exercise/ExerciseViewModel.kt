/*
 * Loads a child's exercises through a repository callback and publishes a chosen subset into
 * exercisesView. The subset is one group's activities, one skill group's activities, or every
 * favorite exercise across all groups. If no group matches, nothing is published, so observers
 * keep their previous value. Viewed marks and skill descriptions are handed straight to the
 * repositories.
 */
package com.zenmetor.indigokids.ui.exercises.exercise

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.entites.SkillDescription
import com.zenmetor.indigokids.data.repositories.ChildRepository
import com.zenmetor.indigokids.data.repositories.ExercisesRepository
import com.zenmetor.indigokids.data.repositories.GeneralRepository
import com.zenmetor.indigokids.ui.exercises.exercises.ExercisesView
import com.zenmetor.indigokids.ui.exercises.groups.createSkillGroupsFromExerciseGroups
import javax.inject.Inject

class ExerciseViewModel @Inject constructor(
    private val exercisesRepository: ExercisesRepository,
    private val childRepository: ChildRepository,
    private val generalRepository: GeneralRepository
) : ViewModel() {

    val exercisesView = MutableLiveData<ExercisesView>()

    /**
     * Type 0 matches exercisesId against the repository's group ids. Type 1 first regroups the
     * data with createSkillGroupsFromExerciseGroups and then matches skill group ids. Any other
     * type leaves exercisesView untouched.
     */
    fun init(context: Context, childId: String, type: Int, exercisesId: String) {
        exercisesRepository.getExercisesValue(childId) { value ->
            if (type == 0) {
                for (group in value) {
                    if (group.groupId == exercisesId) {
                        // Assigning value is LiveData's setValue, so this callback must run on the
                        // main thread.
                        this.exercisesView.value = ExercisesView(group.activities.toMutableSet())
                        // Returns only from the lambda, which ends the search at the first
                        // matching group; later groups with the same id are ignored.
                        return@getExercisesValue
                    }
                }
            } else if (type == 1) {
                val skillGroups = createSkillGroupsFromExerciseGroups(context, value)
                for (group in skillGroups) {
                    if (group.id == exercisesId) {
                        this.exercisesView.value = ExercisesView(group.activities.toMutableSet())
                        return@getExercisesValue
                    }
                }
            }
        }
    }

    /**
     * Gathers favorites from every group. toSet drops equal duplicates. Unlike the other init, an
     * empty result is still published, as an empty set.
     */
    fun init(childId: String) {
        exercisesRepository.getExercisesValue(childId) { value ->
            val exercises =
                value.flatMap { exerciseGroup ->
                    exerciseGroup.activities.filter { exercise -> exercise.favorite }
                }.toSet()
            this.exercisesView.value = ExercisesView(exercises)
        }
    }

    fun setExerciseViewed(childId: String, exerciseId: String) {
        exercisesRepository.setExerciseViewed(childId, exerciseId)
    }

    fun getSkillDescriptions(childId: String, onGetDescriptions: (List<SkillDescription>) -> Unit) {
        generalRepository.getSkillDescriptionsForChild(childId, onGetDescriptions)
    }
}
