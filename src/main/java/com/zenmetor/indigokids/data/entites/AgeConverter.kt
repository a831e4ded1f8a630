/*
 * Converts an Age to a JSON string and back with Gson, creating a new Gson instance on each call.
 */
package com.zenmetor.indigokids.data.entites

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AgeConverter {

    fun fromAge(age: Age): String {
        return Gson().toJson(age)
    }

    fun toAge(json: String): Age {
        // The anonymous TypeToken subclass tells Gson to build an Age.
        val type = object : TypeToken<Age>() {}.type
        return Gson().fromJson(json, type)
    }
}
