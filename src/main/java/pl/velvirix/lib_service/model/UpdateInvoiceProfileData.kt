/*
 * Invoice profile fields that are all non-null except taxNumber, with no defaults, so a generated
 * adapter must find every other key in the JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateInvoiceProfileData(
    @Json(name = "CustomerName")
    val customerName: String,
    @Json(name = "Address")
    val address: String,
    @Json(name = "City")
    val city: String,
    @Json(name = "PostCode")
    val postCode: String,
    @Json(name = "TaxNumber")
    val taxNumber: String?,
    @Json(name = "EDocumentAccepted")
    val eDocumentAccepted: Boolean,
)
