/*
 * Wraps a single PurchaseListOptionType under the JSON key OptionType.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseListOption(
    @Json(name = "OptionType")
    val optionType: PurchaseListOptionType,
)
