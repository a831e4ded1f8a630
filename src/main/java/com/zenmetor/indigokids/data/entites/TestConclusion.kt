/*
 * Pairs a test id with its conclusion and next control date string.
 */
package com.zenmetor.indigokids.data.entites

data class TestConclusion(
    val testId: String,
    val conclusion: String,
    val nextControlDate: String
)
