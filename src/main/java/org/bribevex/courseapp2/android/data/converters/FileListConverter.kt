/*
 * Lets Room keep a list of FileList entries, a type nested in WeekItem, in one text column,
 * written by Gson as a JSON array.
 */
package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.bribevex.courseapp2.android.model.WeekItem.FileList

class FileListConverter {
    private val gson = Gson()

    @TypeConverter
    fun fileToString(values: ArrayList<FileList>): String {
        return gson.toJson(values)
    }

    @TypeConverter
    fun stringToFile(values: String): ArrayList<FileList> {
        // Reading uses the TypeToken so that each element becomes a FileList.
        return gson.fromJson(values, object : TypeToken<ArrayList<FileList>>() {}.type) as ArrayList<FileList>
    }
}
