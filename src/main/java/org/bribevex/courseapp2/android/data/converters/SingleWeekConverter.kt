/*
 * Lets Room keep one WeekItem, or none, in a text column as JSON written by Gson.
 */
package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.bribevex.courseapp2.android.model.WeekItem

class SingleWeekConverter {
    private val gson = Gson()

    //converter for a single WeekItem
    @TypeConverter
    fun weekToString(value: WeekItem?): String? {
        // A null WeekItem is written by Gson as the text null, which reads back as null.
        return gson.toJson(value)
    }

    @TypeConverter
    fun stringToWeek(value: String?): WeekItem? {
        return gson.fromJson(value, object : TypeToken<WeekItem>() {}.type)
    }
}
