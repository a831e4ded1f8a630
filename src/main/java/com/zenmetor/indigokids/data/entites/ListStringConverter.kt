/*
 * Turns a list of strings, such as History's base skills, into Gson JSON text and back for Room.
 */
package com.zenmetor.indigokids.data.entites

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListStringConverter {

    @TypeConverter
    fun fromListString(baseSkills: List<String>): String {
        return Gson().toJson(baseSkills)
    }

    @TypeConverter
    fun toListString(json: String): List<String> {
        return try {
            val listType = object : TypeToken<List<String>>() {}.type
            Gson().fromJson(json, listType)
        }catch (e: Exception) {
            emptyList()
        }
    }
}
