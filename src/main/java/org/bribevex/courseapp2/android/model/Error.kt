/*
 * Holds optional error details; recoverable is mutable and starts false.
 */
package org.bribevex.courseapp2.android.model

data class Error (

    val error: String? = null,
    val error_description: String? = null,
    val hint: String? = null,

    val message: String? = null,

    var recoverable: Boolean = false
)
