/*
 * Lists the kinds of buy-box entries; @Json sets the underscored wire names, while DeliveryDate
 * and Unknown use their constant names.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BuyBoxItemType {
    DeliveryDate,
    @Json(name = "DeliveryDate_WithCutoff")
    DeliveryDateWithCutoff,
    @Json(name = "DeliveryPrice_FreeDelivery")
    DeliveryPriceFreeDelivery,
    @Json(name = "DeliveryPrice_FreeDepartment")
    DeliveryPriceFreeDepartment,
    @Json(name = "DeliveryPrice_PaidDelivery")
    DeliveryPricePaidDelivery,
    @Json(name = "DeliveryPrice_EmailESDDelivery")
    DeliveryPriceEmailESDDelivery,
    @Json(name = "DeliveryPrice_EmailGiftcardDelivery")
    DeliveryPriceEmailGiftCardDelivery,
    @Json(name = "DepartmentAvailability_DepartmentNotSelected")
    DepartmentAvailabilityDepartmentNotSelected,
    Unknown;

    companion object {
        /**
         * Strips underscores and compares case-insensitively with the constant names, so
         * "DeliveryPrice_EmailGiftcardDelivery" finds DeliveryPriceEmailGiftCardDelivery; a string
         * with no match yields Unknown. values() builds a new array on each call.
         */
        fun fromId(id: String) = values().find { it.name.equals(id.replace("_", ""), ignoreCase = true) } ?: Unknown
    }
}
