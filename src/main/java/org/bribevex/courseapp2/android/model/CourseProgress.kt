/*
 * A progress entry: an optional title, a progress value and a colour, both stored as Int.
 */
package org.bribevex.courseapp2.android.model

data class CourseProgress (
    val title: String?,
    val progress: Int,
    val color: Int
) {
}
