/*
 * Holds one basket message with four non-null properties; the Json annotations bind each property
 * to its capitalized key, and Moshi generates the adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BasketMessage(
    @Json(name = "Type")
    val type: BasketMessageType,

    @Json(name = "Message")
    val message: String,

    @Json(name = "MessageLevel")
    val messageLevel: MessageLevel,

    @Json(name = "MessageId")
    val messageId: String
) : Serializable
