/*
 * Records one child's test status by child id; the current test id and every date may be null.
 */
package com.zenmetor.indigokids.data.entites

data class ChildTestState(
    val childId: String,
    val testRequested: Boolean,
    val currentTestId: String?,
    val scheduleDate: String?,
    val lastControlDate: String?,
    val nextControlDate: String?
)
