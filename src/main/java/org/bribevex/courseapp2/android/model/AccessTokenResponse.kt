/*
 * Gson maps the JSON keys "token" and "refresh_token" here; either may be null.
 */
package org.bribevex.courseapp2.android.model

import com.google.gson.annotations.SerializedName

data class AccessTokenResponse(
    @SerializedName("token")
    val accessToken : String? = null,
    @SerializedName("refresh_token")
    val refreshToken : String? = null
)
