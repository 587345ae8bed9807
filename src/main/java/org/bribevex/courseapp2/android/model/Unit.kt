/*
 * Holds one unit's id, progress text, title and its list of tasks.
 */
package org.bribevex.courseapp2.android.model

import java.util.ArrayList

data class Unit (
    val id: Long,
    val progress:   String,
    val title:      String,
    val tasks:      ArrayList<Task>,
)
