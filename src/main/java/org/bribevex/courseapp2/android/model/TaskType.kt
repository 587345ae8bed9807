/*
 * Lists the task kinds; Gson reads and writes each constant as the lowercase string in its
 * annotation.
 */
package org.bribevex.courseapp2.android.model

import com.google.gson.annotations.SerializedName

/**
 * The constructor value is not kept as a property, so code cannot read it back from a constant.
 */
enum class TaskType(type: String) {
    @SerializedName("attendance")
    ATTENDANCE("attendance"),
    @SerializedName("discuss")
    DISCUSS("discuss"),
    @SerializedName("practicum")
    PRACTICUM("practicum"),
    @SerializedName("quiz")
    QUIZ("quiz"),
    @SerializedName("submit_text")
    SUBMIT_TEXT("submit_text"),
    @SerializedName("submit_work")
    SUBMIT_WORK("submit_work"),
    @SerializedName("track")
    TRACK("track")
}
