package org.bribevex.courseapp2.android.model

import java.util.ArrayList
import java.util.Date

/**
 * id defaults to an empty string and is mutable so it can be assigned later.
 */
data class GradebookStatusResponse(

    var id: String = "",

    val serverTime: Date,

    val classrooms: ArrayList<Classroom>,

    val concentrationCode:String?,

)
