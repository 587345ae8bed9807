/*
 * Holds a name with a Long size; equality compares both fields.
 */
package org.bribevex.courseapp2.android.model

data class ZipInfo(
    val name: String,
    val size: Long
)
