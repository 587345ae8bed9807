/*
 * Carries one enabled flag, typed as an Int rather than a Boolean.
 */
package org.bribevex.courseapp2.android.model

data class EmergencyStatus(

    val enabled: Int
)
