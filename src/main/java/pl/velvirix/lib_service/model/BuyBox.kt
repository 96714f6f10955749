/*
 * Wraps the list of buy-box items read from the JSON key "BuyBoxItems".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyBox(
    @Json(name = "BuyBoxItems")
    val buyboxItems: List<BuyBoxItem>
)
