/*
 * Holds one scored line of a test: its caption and three integer scores.
 */
package com.zenmetor.indigokids.data.entites

data class HistoryResult(
    val id: String,
    val caption: String,
    val result: Int,
    val target: Int,
    val historyResult: Int
)
