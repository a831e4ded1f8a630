/*
 * Passes child lookups and deletions by id through to ChildRepository, and filters null values out
 * of the observed child before calling the callback.
 */
package com.zenmetor.indigokids.ui.profile.childsettings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.entites.Child
import com.zenmetor.indigokids.data.repositories.ChildRepository
import javax.inject.Inject

class ChildSettingsViewModel @Inject constructor(
        private val childRepository: ChildRepository
) : ViewModel() {

    fun deleteChild(childId: String, doOnDelete: (Boolean) -> Unit) {
        childRepository.deleteChild(childId, doOnDelete)
    }

    fun getChild(lifecycleOwner: LifecycleOwner, childId: String, getChild: (Child) -> Unit) {
            // Filters out null emissions, so the callback only ever receives a loaded child, once
            // per non-null update, while lifecycleOwner is active.
            childRepository.getChild(childId).observe(lifecycleOwner, {
                if (it != null) getChild(it)
            })
        }


}
