/*
 * Lists the bonus name values, decoded from JSON strings that must equal a constant's name
 * exactly.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BonusName {
    None,
    NotImplemented,
    Product,
    Category,
    Manufacturer,
    Delivery,
    Subtotal,
    FreeProduct,
    DiscountedProduct,
    TwoParametersDiscount,
    ManufacturersProductsInCategory,
    NonStandard,
    Unknown
}
