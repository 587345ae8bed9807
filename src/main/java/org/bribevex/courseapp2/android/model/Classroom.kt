/*
 * A classroom with its students; only runCode can be reassigned after construction.
 */
package org.bribevex.courseapp2.android.model

data class Classroom(
    val id: Long,
    var runCode: String = "",
    val title: String,
    val students: ArrayList<Student>
) {
}
