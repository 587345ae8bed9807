/*
 * Lets Room keep a list of CourseItem objects in one text column, written by Gson as a JSON array.
 */
package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.bribevex.courseapp2.android.model.CourseItem

class CourseConverter {
    private val gson = Gson()

    //converter for Course list
    @TypeConverter
    fun coursesToString(values: ArrayList<CourseItem>): String {
        return gson.toJson(values)
    }

    @TypeConverter
    fun stringToCourses(value: String): ArrayList<CourseItem> {
        // If Gson returns null, as it does for the text null, an empty list is returned instead.
        return gson.fromJson(value, object : TypeToken<ArrayList<CourseItem>>() {}.type) as ArrayList<CourseItem>? ?: arrayListOf()
    }

}
