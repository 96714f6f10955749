/*
 * Holds one invoice profile mapped from PascalCase JSON keys through its @Json names; every
 * property is non-nullable except taxNumber, so TaxNumber is the only field that may be JSON null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerInvoiceProfilesResponse(
    @param:Json(name = "ResourceId") val resourceId: String,
    @param:Json(name = "Name") val name: String,
    @param:Json(name = "Lines") val lines: List<String>,
    @param:Json(name = "City") val city: String,
    @param:Json(name = "PostCode") val postCode: String,
    @param:Json(name = "Country") val country: String,
    @param:Json(name = "TaxNumber") val taxNumber: String?,
    @param:Json(name = "EDocumentAccepted") val eDocumentAccepted: Boolean,
)
