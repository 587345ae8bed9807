/*
 * Lets Room keep a list of strings in one text column: Gson writes the list as a JSON array of
 * strings and parses that array back into a list on read.
 */
package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {
    private val gson = Gson()

    //converter for string list
    @TypeConverter
    fun stringListToString(value: ArrayList<String>): String {
        return gson.toJson(value)
    }
    @TypeConverter
    fun stringToStringList(value: String): ArrayList<String> {
        return gson.fromJson(value, object : TypeToken<ArrayList<String>>() {}.type) as ArrayList<String>
    }
}
