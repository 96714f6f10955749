/*
 * Holds first name, last name and phone number as required non-null strings, mapped to capitalized
 * JSON keys by a Moshi generated adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountIdentityUpdate(
        @Json(name = "FirstName") val firstName: String,
        @Json(name = "LastName") val lastName: String,
        @Json(name = "PhoneNumber") val phoneNumber: String
)
