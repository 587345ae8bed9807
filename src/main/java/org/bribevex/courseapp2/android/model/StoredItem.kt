package org.bribevex.courseapp2.android.model

import java.io.File

/**
 * A model class to store an item
 */
data class StoredItem(
    val title: String?,
    val code: String,
    val files: List<File>,
    var checked: Boolean = false
)
