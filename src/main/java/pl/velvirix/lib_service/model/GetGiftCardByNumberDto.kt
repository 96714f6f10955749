/*
 * Gift card lookup payload: a reference type and number plus a list of card credentials, all
 * nullable and optional in JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGiftCardByNumberDto(
    @Json(name = "ReferenceType") val referenceType: String?,
    @Json(name = "ReferenceNumber") val referenceNumber: String?,
    @Json(name = "Cards") val cards: List<CardCredential>?
)
