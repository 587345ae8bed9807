/*
 * Lets Room keep a list of RunCourse objects in one text column: Gson writes the list as a JSON
 * array on save and parses that text back into a list on read.
 */
package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.bribevex.courseapp2.android.model.RunCourse

class RunConverter {
    private val gson = Gson()

    //converter for RunCourse list
    @TypeConverter
    fun runsToString(values: ArrayList<RunCourse>): String {
        return gson.toJson(values)
    }

    @TypeConverter
    fun stringToRuns(value: String): ArrayList<RunCourse> {
        return gson.fromJson(value, object : TypeToken<ArrayList<RunCourse>>() {}.type) as ArrayList<RunCourse>
    }
}
