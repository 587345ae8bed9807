package org.bribevex.courseapp2.android.model

/**
 * Body of the token request; Gson sends the property names as the JSON keys "username" and
 * "password".
 */
data class LoginCredentials(
    val username: String,
    val password: String
)
