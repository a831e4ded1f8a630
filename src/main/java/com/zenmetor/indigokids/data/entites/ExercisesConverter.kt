/*
 * Turns a list of Exercise into a Gson JSON string and back, so Room can keep the whole list in
 * one text column.
 */
package com.zenmetor.indigokids.data.entites

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ExercisesConverter {

    @TypeConverter
    fun fromExercises(exercises: List<Exercise>): String {
        val gson = Gson()
        return gson.toJson(exercises)
    }

    @TypeConverter
    fun toExercises(json: String): List<Exercise> {
        val gson = Gson()
        // The TypeToken keeps the List<Exercise> element type, which a plain class literal would
        // lose to erasure.
        val listType = object : TypeToken<List<Exercise>>() {}.type
        return gson.fromJson(json, listType)
    }
}
