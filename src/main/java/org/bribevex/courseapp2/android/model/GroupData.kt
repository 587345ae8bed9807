/*
 * Bundles a course's nullable id, title and code with its LocalWBT units.
 */
package org.bribevex.courseapp2.android.model

data class GroupData(val courseId: String?, val courseTitle: String?, val courseCode: String?,
                     val units: List<LocalWBT>)
