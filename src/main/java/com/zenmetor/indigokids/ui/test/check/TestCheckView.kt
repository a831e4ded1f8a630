/*
 * Carries whether the submitted test is finished; null means no result.
 */
package com.zenmetor.indigokids.ui.test.check

data class TestCheckView (
    val isFinished: Boolean? = null
)
