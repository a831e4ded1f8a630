/*
 * Returns a test identifier and whether that test is a control test.
 */
package com.zenmetor.indigokids.data.responces

data class StartTestResponse(
    val testId: String,
    val isControl: Boolean
)
