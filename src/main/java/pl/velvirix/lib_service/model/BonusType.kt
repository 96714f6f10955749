/*
 * Lists the bonus type values, and JSON strings map to constants by exact name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BonusType {
    None,
    NotImplemented,
    Discount,
    Delivery,
    Subtotal,
    FreeProduct,
    DiscountedProduct,
    TwoParametersDiscount,
    NonStandard,
    Unknown
}
