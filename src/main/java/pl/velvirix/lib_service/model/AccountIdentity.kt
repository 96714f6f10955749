/*
 * Moshi model of a person's identity: the names and email are required and non-null, while phone
 * number, tracking id and last password change may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class AccountIdentity(
	@Json(name = "FirstName")
	val firstName: String,
	@Json(name = "LastName")
	val lastName: String,
	@Json(name = "Email")
	val email: String,
	@Json(name = "PhoneNumber")
	val phoneNumber: String?,
	@Json(name = "TrackingId")
	val trackingId: String?,
	@Json(name = "LastPasswordChange")
	val lastPasswordChange: Instant?
)
