package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Error body of the token endpoints. Both keys may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class TokenErrorResponse(
        @Json(name = "error")
        val error: String?,
        @Json(name = "error_description")
        val errorDescription: String?
)
