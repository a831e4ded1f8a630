/*
 * Turns SkillHistoryResult lists into JSON text and back with Gson, so Room stores each list in
 * one column.
 */
package com.zenmetor.indigokids.data.entites

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SkillHistoryConverter {

    @TypeConverter
    fun fromSkillHistoryResults(skillHistoryResults: List<SkillHistoryResult>): String {
        return Gson().toJson(skillHistoryResults)
    }

    @TypeConverter
    fun toSkillHistoryResults(json: String): List<SkillHistoryResult> {
        // The TypeToken keeps the element type, so Gson builds SkillHistoryResult objects rather
        // than maps.
        return Gson().fromJson(json, object : TypeToken<List<SkillHistoryResult>>() {}.type)
    }
}
