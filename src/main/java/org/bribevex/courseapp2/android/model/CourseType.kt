package org.bribevex.courseapp2.android.model

/**
 * Anything that is neither current nor archived is EXTRA.
 */
enum class CourseType {
    EXTRA,
    CURRENT, //laufende Kurse
    ARCHIVED //abgeschlossene Kurse

}
