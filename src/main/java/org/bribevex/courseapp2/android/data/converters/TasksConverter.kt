/*
 * Lets Room keep a nullable list of Task objects in one text column as a JSON array.
 */
package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.bribevex.courseapp2.android.model.Task

class TasksConverter {
    private val gson = Gson()

    @TypeConverter
    fun tasksToString(values: ArrayList<Task>?): String? {
        return gson.toJson(values)
    }

    @TypeConverter
    fun stringToTasks(value: String?): ArrayList<Task>? {
        // The cast is to a nullable list, so a null column or the text null gives null.
        return gson.fromJson(value, object : TypeToken<ArrayList<Task>>() {}.type) as ArrayList<Task>?
    }
}
