/*
 * Groups account identity, auth data, consents, an optional BasketToken and ConsentOrigin under
 * PascalCase JSON keys; only BasketToken is nullable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterAccount(
    @Json(name = "AccountIdentity") val accountIdentity: AccountIdentity,
    @Json(name = "AccountAuthData") val accountAuthData: AccountAuthData,
    @Json(name = "Consents") val consents: List<ConsentValue>,
    @Json(name = "BasketToken") val basketToken: String?,
    @Json(name = "ConsentOrigin") val consentOrigin: ConsentOrigin
)
