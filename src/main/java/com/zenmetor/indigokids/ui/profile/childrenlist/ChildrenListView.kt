/*
 * Holds one update for the children screen; each field defaults to null or false, so an emission
 * can carry a single piece of data.
 */
package com.zenmetor.indigokids.ui.profile.childrenlist

import com.zenmetor.indigokids.data.entites.Child
import com.zenmetor.indigokids.data.entites.ChildTestState

data class ChildrenListView (
    val children: List<Child>? = null,
    val childrenTestStates: List<ChildTestState>? = null,
    val childrenHasNewExercises:  Map<String, Boolean>? = null,
    val isInternetError: Boolean = false
)
