/*
 * Holds optional strings that Gson reads and writes under the cf_-prefixed JSON keys named in each
 * property's annotation.
 */
package org.bribevex.courseapp2.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys missing from the JSON leave their field null.
 */
data class CustomFields(

    @SerializedName("cf_category")
    var category: String? = null,

    @SerializedName("cf_topic")
    var topic: String? = null,

    @SerializedName("cf_platform")
    var platform: String? = null,

    @SerializedName("cf_app_source")
    var appSource: String? = null,

    @SerializedName("cf_userdata")
    var userData: String? = null,

    @SerializedName("cf_systemlocale")
    var locale: String? = null,

    @SerializedName("cf_negative_feedback")
    var negativeFeedback: String? = null,

    @SerializedName("cf_positive_feedback")
    var positiveFeedback: String? = null


)
