/*
 * Lets Room keep a list of Student objects in one text column: Gson writes the list as a JSON
 * array on save and parses that text back into a list on read.
 */
package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.bribevex.courseapp2.android.model.Student

class StudentsConverter {
    private val gson = Gson()

    //converter for students list
    @TypeConverter
    fun studentsToString(value: ArrayList<Student>): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun stringToStudents(value: String): ArrayList<Student> {
        return gson.fromJson(value, object : TypeToken<ArrayList<Student>>() {}.type) as ArrayList<Student>
    }
}
