/*
 * Lets Room keep one CustomFields value in a single text column: Gson turns the object into JSON
 * text on save and rebuilds a CustomFields object from it on read.
 */
package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.bribevex.courseapp2.android.model.CustomFields

class CustomFieldConverter {
    private val gson = Gson()

    //converter for custom field
    @TypeConverter
    fun cfToString(value: CustomFields): String {
        return gson.toJson(value)
    }
    @TypeConverter
    fun stringToCf(value: String): CustomFields {
        return gson.fromJson(value, object : TypeToken<CustomFields>() {}.type) as CustomFields
    }
}
