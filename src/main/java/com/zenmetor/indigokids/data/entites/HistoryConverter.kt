/*
 * Turns a list of HistoryResult into a Gson JSON string and back, so Room can keep History results
 * in one column.
 */
package com.zenmetor.indigokids.data.entites

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class HistoryConverter {

    @TypeConverter
    fun fromHistoryResults(historyResults: List<HistoryResult>): String {
        val gson = Gson()
        return gson.toJson(historyResults)
    }

    @TypeConverter
    fun toHistoryResults(json: String): List<HistoryResult> {
        val gson = Gson()
        val listType = object : TypeToken<List<HistoryResult>>() {}.type
        // Malformed JSON makes Gson throw here, because this method does not catch it the way
        // ListStringConverter does.
        return gson.fromJson(json, listType)
    }
}
