/*
 * Lets Room keep a list of WeekItem objects in one text column: Gson writes the list as a JSON
 * array on save and parses that text back into a list on read.
 */
package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.bribevex.courseapp2.android.model.WeekItem

class WeekConverter {
    private val gson = Gson()

    //converter for WeekItem list
    @TypeConverter
    fun weeksToString(values: ArrayList<WeekItem>): String {
        return gson.toJson(values)
    }

    @TypeConverter
    fun stringToWeeks(value: String): ArrayList<WeekItem> {
        return gson.fromJson(value, object : TypeToken<ArrayList<WeekItem>>() {}.type) as ArrayList<WeekItem>
    }
}
