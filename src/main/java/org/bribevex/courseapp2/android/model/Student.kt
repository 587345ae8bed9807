/*
 * Holds one student's profile for display: names, optional picture and last login, points kept as
 * text, facilitator emails, units and the current week.
 */
package org.bribevex.courseapp2.android.model

import java.util.ArrayList
import java.util.Date

data class Student(
    val jwlId: String,
    val displayName: String,
    val name: String,
    val profileImage: String?,
    val facilitatorEmails: ArrayList<String>,
    val lastLogin: Date?,
    val totalPoints: String,
    val email: String,
    val units: ArrayList<Unit>,
    val currentUnit: WeekItem?
)
