/*
 * Moshi model of four optional auth fields; each is nullable and defaults to null, so any subset
 * may be set or left out.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountAuthData(
	@Json(name = "Username")
	val username: String? = null,
	@Json(name = "Password")
	val password: String? = null,
	@Json(name = "CurrentPassword")
	val currentPassword: String? = null,
	@Json(name = "IsExternalProvider")
	val isExternalProvider: Boolean? = null
)
