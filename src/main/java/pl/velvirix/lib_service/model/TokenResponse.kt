/*
 * Holds a token grant decoded from JSON, with snake_case keys mapped by @Json; accountConnected is
 * the only field that may be absent or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenResponse(
        @Json(name = "access_token")
        val accessToken: String,
        @Json(name = "token_type")
        val tokenType: String,
        @Json(name = "expires_in")
        val expiresIn: Int,
        @Json(name = "refresh_token")
        val refreshToken: String,
        @Json(name = "account_connected")
        val accountConnected: Boolean?
)
