/*
 * Pairs a list of strings for student with one for facilitator.
 */
package org.bribevex.courseapp2.android.model

data class Classrooms (
    val student: ArrayList<String>,
    val facilitator : ArrayList<String>
) {
}
