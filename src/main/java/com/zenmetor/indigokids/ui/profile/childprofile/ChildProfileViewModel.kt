/*
 * Observes a child's data, test state and exercise groups from ChildRepository through the given
 * lifecycle owner, publishing each update into childProfileView, then starts the repository's
 * remote fetches for the same child; each init call adds fresh observers.
 */
package com.zenmetor.indigokids.ui.profile.childprofile

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.repositories.ChildRepository
import javax.inject.Inject

class ChildProfileViewModel @Inject constructor(
    private val childRepository: ChildRepository
) : ViewModel() {

    val childProfileView = MutableLiveData<ChildProfileView>()

    fun init(
        lifecycleOwner: LifecycleOwner,
        childId: String
    ) {
        childRepository.getChild(childId).observe(lifecycleOwner) {
            // Each observer builds a new ChildProfileView holding only its own field, so the
            // others revert to defaults.
            childProfileView.value = ChildProfileView(child = it)
        }
        childRepository.getChildTestState(childId).observe(lifecycleOwner) {
            childProfileView.value = ChildProfileView(childTestState = it)
        }
        childRepository.getExercises(childId).observe(lifecycleOwner) { exerciseGroups ->
                var newExercisesExist = false
                // The result is true if any group is new; [false, true, false] stops at the
                // second, and an empty list stays false.
                loop@ for (group in exerciseGroups) {
                    newExercisesExist = group.isNewExercises
                    if (group.isNewExercises) break@loop
                }
                childProfileView.value = ChildProfileView(childHasNewExercises = newExercisesExist)
        }
        // Remote fetches begin only after all three observers are attached.
        childRepository.getChildRemote(childId)
        childRepository.getChildTestStateRemote(childId)
        childRepository.getExercisesRemote(childId)
    }
}
