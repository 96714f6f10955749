/*
 * Holds one delivery point: id, address and geo-location are required, while the adapter leaves
 * description and type label null when they are null or absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CheckoutDeliveryPointResponse(
    @Json(name = "Id")
    public val id: String,
    @Json(name = "Address")
    public val address: CheckoutAddressResponse,
    @Json(name = "Description")
    public val description: String?,
    @Json(name = "GeoLocation")
    public val geoLocation: GeoLocation,
    @Json(name = "TypeLabel")
    public val typeLabel: String?
)
