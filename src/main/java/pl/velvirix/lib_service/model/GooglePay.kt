/*
 * Holds a single payment token, mapped to the JSON key "Token".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GooglePay(

    @Json(name = "Token")
    val token: String
)
