/*
 * Lists carrier codes, matched in JSON by exact constant name because none carry @Json;
 * Shipper.code itself stays a plain String.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ShipperCode {
    UPS,
    InPost,
    FedEx,
    DHL,
    XKom,
    InPostCourier,
    InPostLetter,
    DTS,
    Pocztex,
    PolishPostDeliveryPoint,
    PickPack,
    ExpressKurier,
    DropshippingCourier,
    Unspecified,
    Unknown
}
