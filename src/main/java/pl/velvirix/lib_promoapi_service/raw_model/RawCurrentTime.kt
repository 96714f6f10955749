/*
 * Carries a time or an error message from JSON keys time and message; both nullable.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawCurrentTime(
    @param:Json(name = "time")
    val time: String?,
    @param:Json(name = "message")
    val errorMessage: String?
)
