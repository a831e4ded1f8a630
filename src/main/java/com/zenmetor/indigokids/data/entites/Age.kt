/*
 * Holds an age as separate year, month and day counts, each of which may be null.
 */
package com.zenmetor.indigokids.data.entites

data class Age(
    val years: Int?,
    val months: Int?,
    val days: Int?
)
