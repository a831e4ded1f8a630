/*
 * Calls getExercisesRemote for the child, then observes the repository's getExercises stream. Each
 * emission is republished on childExercisesView as a GroupsView, with hasFavorites set when any
 * activity in any group is favorite. Nothing is emitted until init has been called with a
 * lifecycle owner and child id.
 */
package com.zenmetor.indigokids.ui.exercises.groups

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.entites.ExerciseGroup
import com.zenmetor.indigokids.data.repositories.ChildRepository
import javax.inject.Inject

class GroupsViewModel @Inject constructor(
    private val childRepository: ChildRepository
) : ViewModel() {

    val childExercisesView = MutableLiveData<GroupsView>()

    fun init(lifecycleOwner: LifecycleOwner, childId: String) {
        val exerciseGroups = ArrayList<ExerciseGroup>()
        childRepository.getExercisesRemote(childId)

        // The observer is bound to lifecycleOwner, so LiveData removes it when that owner is
        // destroyed.
        childRepository.getExercises(childId).observe(lifecycleOwner) { groups ->
            exerciseGroups.clear()
            groups.forEach { group ->
                exerciseGroups.add(group)
            }
            val data = GroupsView(exerciseGroups)
            // The loop stops at the first group with a favorite activity. For example, groups [A
            // with none, B with one favorite] publish hasFavorites = true.
            for (group in groups) {
                if (group.activities.any { it.favorite }) {
                    childExercisesView.value = data.copy(hasFavorites = true)
                    return@observe
                }
            }
            childExercisesView.value = data.copy(hasFavorites = false)
        }
    }
}
