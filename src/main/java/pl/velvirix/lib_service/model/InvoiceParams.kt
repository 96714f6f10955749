/*
 * Holds invoice buyer details exchanged as a JSON object with capitalized keys. Every property is
 * nullable, so any key may be missing or null, and Serializable allows Java serialization.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InvoiceParams(
    @Json(name = "Name")
    val name: String?,

    @Json(name = "Lines")
    val lines: List<String>?,

    @Json(name = "Country")
    val country: String?,

    @Json(name = "City")
    val city: String?,

    @Json(name = "PostCode")
    val postCode: String?,

    @Json(name = "TaxNumber")
    val taxNumber: String?,

    @Json(name = "EDocumentAccepted")
    val eDocumentAccepted: Boolean?,

    @Json(name = "BuyerType")
    val buyerType: BuyerType?
) : Serializable
