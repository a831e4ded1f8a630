/*
 * Holds one state snapshot of the child profile screen; every field has a default, so a snapshot
 * may set just one.
 */
package com.zenmetor.indigokids.ui.profile.childprofile

import com.zenmetor.indigokids.data.entites.Child
import com.zenmetor.indigokids.data.entites.ChildTestState

data class ChildProfileView(
    val child: Child? = null,
    val childTestState: ChildTestState? = null,
    val childHasNewExercises: Boolean? = null,
    val isInternetError: Boolean = false
)
