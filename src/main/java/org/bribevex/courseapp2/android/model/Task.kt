/*
 * Describes one task by id, its status colour as text, an outline flag and an optional type.
 */
package org.bribevex.courseapp2.android.model

data class Task(val id: Long, val statusColor: String, val outlined: Boolean, val type: TaskType?)
