/*
 * Room stores each response as one Gradebook row, keyed by id in the run_course_id column.
 */
package org.bribevex.courseapp2.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.ArrayList
import java.util.Date

/**
 * id defaults to empty and is a var, so it can be set after construction.
 */
@Entity(tableName = "Gradebook")
data class GradebookStatusResponse(

    @PrimaryKey @ColumnInfo(name = "run_course_id") var id: String = "",

    val serverTime: Date,

    val classrooms: ArrayList<Classroom>,

    val concentrationCode:String?,

)
