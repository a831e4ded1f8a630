/*
 * Wraps the loaded skill history, null until it arrives.
 */
package com.zenmetor.indigokids.ui.statistic.skill

import com.zenmetor.indigokids.data.entites.SkillHistory

data class SkillHistoryView(
    val skillHistory: SkillHistory? = null
)
