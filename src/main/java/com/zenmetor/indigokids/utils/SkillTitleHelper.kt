/*
 * Maps a skill id to its localized title using the id constants from IconHelper. Any unmatched id,
 * including NEWBORN, falls back to the cognition title.
 */
package com.zenmetor.indigokids.utils

import android.content.Context
import com.zenmetor.indigokids.R

object SkillTitleHelper {

    fun getSkillTitle(context: Context, skillId: String): String {
        return when (skillId) {
            FINEMOTOR -> context.resources.getString(R.string.finemotor)
            COGNITION -> context.resources.getString(R.string.cognition)
            GROSSMOTOR -> context.resources.getString(R.string.grossmotor)
            COMMUNICATION -> context.resources.getString(R.string.communication)
            SOCIALITY -> context.resources.getString(R.string.sociality)
            else -> context.resources.getString(R.string.cognition)
        }
    }
}
