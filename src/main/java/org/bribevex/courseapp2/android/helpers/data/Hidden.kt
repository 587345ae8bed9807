/*
 * Runtime-retained marker annotation for fields, which HideIdStrategy looks for when deciding what
 * Gson leaves out.
 */
package org.bribevex.courseapp2.android.helpers.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Hidden
