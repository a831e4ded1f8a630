/*
 * Holds what the test-instructions screen renders: the loaded test state and texts, or an error
 * code.
 */
package com.zenmetor.indigokids.ui.test.instructions

import com.zenmetor.indigokids.data.entites.ChildTestState
import com.zenmetor.indigokids.data.entites.StaticStrings

data class TestInstructionView(
    val childTestState: ChildTestState? = null,
    val staticStrings: StaticStrings? = null,
    val error: Int? = null
)
