/*
 * Lets Room store a nullable Image as JSON text via Gson, in both directions.
 */
package com.zenmetor.indigokids.data.entites

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class QuestionConverter {
    /**
     * A null image is stored as null rather than as JSON text.
     */
    @TypeConverter
    fun fromImage(image: Image?): String? = image?.let { Gson().toJson(it) }

    @TypeConverter
    fun toImage(json: String?): Image? = json?.let { Gson().fromJson<Image>(it, object : TypeToken<Image>() {}.type)}
}
