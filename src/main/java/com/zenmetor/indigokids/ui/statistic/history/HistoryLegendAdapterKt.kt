@file:JvmName("HistoryLegendAdapterKt")

package com.zenmetor.indigokids.ui.statistic.history

internal fun isAvailableSkill(skillName: String, baseSkills: List<String>): Boolean {
    return baseSkills.any { it == skillName }
}
