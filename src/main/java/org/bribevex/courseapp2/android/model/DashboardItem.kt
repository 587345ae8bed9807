/*
 * Pairs a course id and title with its runs; lastSync defaults to the construction time.
 */
package org.bribevex.courseapp2.android.model

import java.util.Date

data class DashboardItem(
    val id: String,
    val courseTitle: String,
    val runs: List<RunCourse>,
    val lastSync: Date = Date()
)
