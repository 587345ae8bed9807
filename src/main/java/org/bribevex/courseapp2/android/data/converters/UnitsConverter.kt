/*
 * Lets Room keep a nullable list of Unit objects in one text column as a JSON array.
 */
package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.bribevex.courseapp2.android.model.Unit

class UnitsConverter {
    private val gson = Gson()

    //converter for Unit list
    @TypeConverter
    fun unitsToString(values: ArrayList<Unit>?): String? {
        return gson.toJson(values)
    }

    @TypeConverter
    fun stringToUnits(value: String?): ArrayList<Unit>? {
        // A null column gives null, and the TypeToken makes each element a Unit.
        return gson.fromJson(value, object : TypeToken<ArrayList<Unit>>() {}.type)
    }
}
