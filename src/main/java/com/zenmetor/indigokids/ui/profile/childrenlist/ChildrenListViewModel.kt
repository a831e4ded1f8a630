/*
 * Loads children from ChildrenRepository and republishes them through childrenListView, marking
 * only the first child after a descending sort by dateOfBirth as available. Test states and
 * new-exercise flags come from two further observers, attached after each children emission. Each
 * of those emissions replaces the LiveData value with an object holding only its own field.
 * Callers pass a lifecycle owner, and earlier observers on that owner are removed first, so the
 * fragment's call on every resume does not stack them.
 */
package com.zenmetor.indigokids.ui.profile.childrenlist

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.zenmetor.indigokids.data.datasources.CredentialsDataSource
import com.zenmetor.indigokids.data.repositories.ChildRepository
import com.zenmetor.indigokids.data.repositories.ChildrenRepository

import javax.inject.Inject

class ChildrenListViewModel @Inject constructor(
    private val childrenRepository: ChildrenRepository,
    private val childRepository: ChildRepository,
    private val credentialsDataSource: CredentialsDataSource
) : ViewModel() {
    var childrenListView: MutableLiveData<ChildrenListView> = MutableLiveData()

    /**
     * The observer is attached before getChildrenRemote starts the fetch, so the fetched list
     * reaches it through the repository's LiveData.
     */
    fun init(lifecycleOwner: LifecycleOwner) {
        childrenRepository.children.removeObservers(lifecycleOwner)
        childrenRepository.children.observe(lifecycleOwner, Observer {
            var sortedList = it.sortedByDescending { it.dateOfBirth }
            // The child at index 0 gets isAvailable true and all others get false. For example,
            // with birth years 2015, 2018 and 2012 ordered by date, the 2018 child comes first and
            // is the only one available.
            sortedList = sortedList.map { child ->
                if (sortedList.indexOf(child) == 0) child.copy(isAvailable = true) else child.copy(isAvailable = false)
            }
            childrenListView.value = ChildrenListView(children = sortedList)
            // Called again on every children emission; setObservers removes its previous
            // observers, so only one of each stays attached.
            setObservers(lifecycleOwner)
        })
        childrenRepository.getChildrenRemote()
    }

    private fun setObservers(lifecycleOwner: LifecycleOwner) {
        childrenRepository.childrenTestStates.removeObservers(lifecycleOwner)
        childrenRepository.exerciseGroups.removeObservers(lifecycleOwner)
        childrenRepository.childrenTestStates.observe(lifecycleOwner, Observer {
            childrenListView.value = ChildrenListView(childrenTestStates = it)
        })

        childrenRepository.exerciseGroups.observe(lifecycleOwner, Observer {
            // Maps childId to isNewExercises; when two groups share a childId, the later group
            // overwrites the earlier one.
            val listOfHasNewExercises = HashMap< String, Boolean>()
            it.forEach { exerciseGroup ->
                listOfHasNewExercises[exerciseGroup.childId] = exerciseGroup.isNewExercises
            }
            childrenListView.value = ChildrenListView(childrenHasNewExercises = listOfHasNewExercises)
        })
    }

    /**
     * Any non-null, non-blank temporary token counts as a temporary account.
     */
    fun isTempAccount(): Boolean {
        return !credentialsDataSource.getTempToken().isNullOrBlank()
    }

}
