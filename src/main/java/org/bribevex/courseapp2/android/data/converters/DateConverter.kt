/*
 * Maps Date to epoch milliseconds for Room and back again, and a null on either side stays null.
 */
package org.bribevex.courseapp2.android.data.converters

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    //converter for Date as epoch milliseconds
    @TypeConverter
    fun toDate(dateLong: Long?): Date? {
        return dateLong?.let { Date(it) }
    }
    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.time
    }
}
