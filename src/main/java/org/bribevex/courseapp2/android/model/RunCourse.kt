package org.bribevex.courseapp2.android.model

import java.util.Date

/**
 * One run of a course, bounded by a start and an end date.
 */
data class RunCourse(
    val id: String,
    val code: String,
    val startDate: Date,
    val endDate: Date
)
