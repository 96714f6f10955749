/*
 * Holds a user verification result: registration flag, status and optional token user data, read
 * from capitalized JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyUserResponse(
    @Json(name = "EmailRegistered") val emailRegistered: Boolean,
    @Json(name = "UserStatus") val userStatus: UserStatus,
    @Json(name = "TokenUserData") val tokenUserData: TokenUserData?
)
