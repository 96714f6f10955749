/*
 * Lists the basket message kinds; each constant is read from and written to JSON as the same
 * string as its name, and any other string is rejected.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BasketMessageType {
    @Json(name = "General")
    General,

    @Json(name = "Shipment")
    Shipment,

    @Json(name = "Payment")
    Payment,

    @Json(name = "Consent")
    Consent,

    @Json(name = "HighPerformancePromotion")
    HighPerformancePromotion,

    @Json(name = "AllowPromoCodeRemoval")
    AllowPromoCodeRemoval
}
