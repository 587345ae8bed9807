/*
 * Holds a user's account data as a Room entity in the user table, keyed by id.
 */
package org.bribevex.courseapp2.android.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.ArrayList

/**
 * Only displayName may be null; Room needs converters to store the roles list and classrooms.
 */
@Entity(tableName = "user")
data class User (
    @PrimaryKey val id: Long,
    val username:   String,
    val displayName: String?,
    val firstName:   String,
    val lastName:   String,
    val name: String,
    val email:      String,
    val roles:      ArrayList<String>,
    val classrooms: Classrooms,
    val clc: String,
)
