/*
 * Carries optional attention text and error code for the fragment.
 */
package com.zenmetor.indigokids.ui.test.needmore

data class NeedMoreAnswersView(
    val text: String? = null,
    val error: Int? = null
)
