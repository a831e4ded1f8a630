/*
 * Turns add-child form input into repository calls: createChild packs name, date of birth and
 * gender into a CreateChildRequest, while updateChild passes an existing Child through as is. Both
 * methods pass the optional photo file and the caller's Boolean callback straight to
 * ChildRepository.
 */
package com.zenmetor.indigokids.ui.profile.addchild

import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.entites.Child
import com.zenmetor.indigokids.data.repositories.ChildRepository
import com.zenmetor.indigokids.data.requests.CreateChildRequest
import java.io.File
import javax.inject.Inject

class AddChildViewModel @Inject constructor(
    private val childRepository: ChildRepository
) : ViewModel() {

    fun createChild(
        name: String,
        dateOfBirth: String,
        gender: String,
        photo: File?,
        doOnCreate: (Boolean) -> Unit
    ) {
        val request = CreateChildRequest(
            name,
            dateOfBirth,
            gender
        )
        childRepository.createChild(request, photo, doOnCreate)
    }

    fun updateChild(
        child: Child,
        photo: File?,
        doOnUpdate: (Boolean) -> Unit
    ) {
        childRepository.updateChild(child, photo, doOnUpdate)
    }
}
