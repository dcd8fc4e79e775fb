/*
 * Room converter that stores a List<String> column as a Gson JSON string and reads it back.
 */
package com.ixvera.hotmusic.music.bean

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListStringConverter {
    @TypeConverter
    fun jsonToModel(json: String?): List<String>? {
        // The TypeToken keeps the generic List<String> type for Gson.
        val type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(json, type)
    }

    @TypeConverter
    fun modelToJson(model: List<String>): String {
        return Gson().toJson(model)
    }
}
