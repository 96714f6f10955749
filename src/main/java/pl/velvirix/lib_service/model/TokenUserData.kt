/*
 * Holds a user's email, name and surname, read from capitalised JSON keys; all three are required
 * and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenUserData(
        @Json(name = "Email")
        val email: String,
        @Json(name = "Name")
        val name: String,
        @Json(name = "Surname")
        val surname: String
)
