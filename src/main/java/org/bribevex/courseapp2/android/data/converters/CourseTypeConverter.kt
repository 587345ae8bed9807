package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import org.bribevex.courseapp2.android.model.CourseType

class CourseTypeConverter {

    //converter for CourseType, stores and retrieves data in string
    @TypeConverter
    fun toType(value: String): CourseType {
        // The constant name is what gets stored, so renaming a constant makes valueOf throw for
        // existing rows.
        return CourseType.valueOf(value)
    }

    @TypeConverter
    fun fromType(value: CourseType): String {
        return value.name
    }

}
