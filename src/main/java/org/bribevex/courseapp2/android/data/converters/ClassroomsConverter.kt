/*
 * Lets Room keep one Classrooms value in a single text column: Gson writes the whole object as
 * JSON on save and rebuilds a Classrooms object from that text on read.
 */
package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.bribevex.courseapp2.android.model.Classrooms

class ClassroomsConverter {
    private val gson = Gson()

    //converter for Classrooms
    @TypeConverter
    fun classroomToString(value: Classrooms): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun stringToClassroom(value: String): Classrooms {
        return gson.fromJson(value, object : TypeToken<Classrooms>() {}.type) as Classrooms
    }
}
