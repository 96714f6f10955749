/*
 * Card number and PIN pair, mapped to the JSON keys "Number" and "Pin".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardCredential(
    @Json(name = "Number")
    val number: String,
    @Json(name = "Pin")
    val pin: String
)
