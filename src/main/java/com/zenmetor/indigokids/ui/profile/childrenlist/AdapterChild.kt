package com.zenmetor.indigokids.ui.profile.childrenlist

import com.zenmetor.indigokids.data.entites.Child
import com.zenmetor.indigokids.data.entites.ChildTestState

/**
 * Holder for the state of the children being displayed in the RecyclerView.
 */
data class AdapterChild(
    var child: Child,
    var testState: ChildTestState?,
    var hasNewExercises: Boolean = false
)
