package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import org.bribevex.courseapp2.android.model.TaskType

class TaskTypeConverter {

    //converter for TaskType, stores and retrieves data in string
    @TypeConverter
    fun toType(value: String): TaskType {
        // The enum name is what gets stored, so renaming a TaskType constant makes valueOf throw
        // on older rows.
        return TaskType.valueOf(value)
    }
    @TypeConverter
    fun fromType(value: TaskType): String {
        return value.name
    }
}
