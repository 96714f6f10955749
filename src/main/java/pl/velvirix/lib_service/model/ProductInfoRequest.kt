/*
 * Request body that pairs a product id with a phone number, an email address and a list of
 * consents, each mapped to a capitalized JSON key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProductInfoRequest(@Json(name = "ProductId") val productId: String, @Json(name =
        "PhoneNumber") val phoneNumber: String, @Json(name = "EmailAddress") val emailAddress: String, @Json(name =
        "Consents") val consents: List<ConsentValue>)
