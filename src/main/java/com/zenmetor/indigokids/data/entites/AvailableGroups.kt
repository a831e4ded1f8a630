/*
 * Carries the ids of base skills in a string array.
 */
package com.zenmetor.indigokids.data.entites

data class AvailableGroups(
    val baseSkillIds: Array<String>
)
