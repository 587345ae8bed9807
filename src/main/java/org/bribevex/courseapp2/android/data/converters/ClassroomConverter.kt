/*
 * Lets Room keep a list of Classroom objects in one text column, written by Gson as a JSON array
 * and parsed back into a list on read.
 */
package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.bribevex.courseapp2.android.model.Classroom

class ClassroomConverter {
    private val gson = Gson()

    //converter for classrooms code list
    @TypeConverter
    fun classroomToString(value: ArrayList<Classroom>): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun stringToClassroom(value: String): ArrayList<Classroom> {
        // The anonymous TypeToken keeps the Classroom element type, so Gson builds Classroom
        // objects.
        return gson.fromJson(value, object : TypeToken<ArrayList<Classroom>>() {}.type) as ArrayList<Classroom>
    }
}
