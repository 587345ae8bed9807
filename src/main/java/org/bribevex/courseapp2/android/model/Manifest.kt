/*
 * Room row in table manifest keyed by serverTime, holding three course lists. getAllCourses joins
 * extra, current and archived in that order, first pushing each course's colours, concentration,
 * type, id, title and code onto its units. getAllWeeks flattens those units. Either call changes
 * the stored CourseItem and WeekItem objects themselves.
 */
package org.bribevex.courseapp2.android.model

import androidx.room.Entity
import java.util.Date

@Entity(tableName = "manifest", primaryKeys = ["serverTime"])
data class Manifest(val serverTime: Date, var archived: ArrayList<CourseItem>,
                    var current: ArrayList<CourseItem>, var extra: ArrayList<CourseItem>) {

    fun getAllCourses(): ArrayList<CourseItem> {
        val arrayList = arrayListOf<CourseItem>()
        arrayList.addAll(mapData(extra))
        arrayList.addAll(mapData(current))
        arrayList.addAll(mapData(archived))
        return arrayList
    }

    fun getAllWeeks(): ArrayList<WeekItem> {
        val arrayList = arrayListOf<WeekItem>()
        // Weeks stay grouped by course, in extra, current, archived order.
        arrayList.addAll((getAllCourses().map {
            it.units
        }).flatten())
        return arrayList
    }

    // Copies the course's attributes onto each of its weeks
    private fun mapData(courses: ArrayList<CourseItem>): List<CourseItem> {
        // filterNotNull drops null courses; also hands back the same course objects, each with
        // units swapped for a new list of the same, now updated, weeks.
        return (courses.filterNotNull()).map { course ->
            course.also {
                val weeks = arrayListOf<WeekItem>()
                course.units.forEach {
                    it.colorHex = course.colorHex
                    it.colorLight = course.colorLight
                    it.concentration = course.concentration
                    it.type = course.type
                    it.courseId = course.id
                    it.courseTitle = course.title
                    it.courseCode = course.code
                    weeks.add(it)
                }
                it.units = weeks
            }
        }
    }
}
