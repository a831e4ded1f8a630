/*
 * One test result: date, control flag, age, points and target.
 */
package com.zenmetor.indigokids.data.entites

data class SkillHistoryResult (
        val testDate: String,
        val isControl: Boolean,
        val age: Age,
        val points: Int,
        val target: Int
)
