/*
 * A course stored as a Room row, with its units and runs; units and type can be reassigned, and
 * getWeek searches units by id.
 */
package org.bribevex.courseapp2.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room keys rows by run_course_id, so two items with the same id clash; the Date and list columns
 * need Room type converters.
 */
@Entity(tableName = "course_item")
data class CourseItem(
    @PrimaryKey @ColumnInfo(name = "run_course_id") val id: String,
    val title: String?,
    val code: String,
    val startDate: Date?,
    val endDate: Date?,
    val color: String,
    val colorHex: String,
    val colorLight: String,
    val subtitle: String?,
    var units : ArrayList<WeekItem>,
    val accreditingInstitute: String?,
    val role: String?,
    val classroom: String?,
    val concentration: String?,
    val runs: ArrayList<RunCourse>,
    var type: CourseType? = null
) {

    // first unit with the given id, or null if none matches
    fun getWeek(id: String): WeekItem? = units.firstOrNull { it.id == id }
}
