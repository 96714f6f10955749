/*
 * Lists the targets a shipment cost can apply to; three constants carry the JSON names All, Mobile
 * and Web.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductShipmentCostTarget {
    @Json(name = "All")
    ALL,
    @Json(name = "Mobile")
    MOBILE,
    @Json(name = "Web")
    WEB,
    UNKNOWN
}
