/*
 * Carries the box statistics summary under capitalised JSON keys; the best discount item may be
 * null, while both counts and the discount sum are required.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxStatisticsResponse(
    @Json(name = "BestDiscountItem") val bestDiscountItemResponse: BestDiscountItemResponse?,
    @Json(name = "RollingCustomersCount") val rollingCustomersCount: Int,
    @Json(name = "RolledLegendaryBoxItemsCount") val rolledLegendaryBoxItemsCount: Int,
    @Json(name = "TotalDiscountsSum") val totalDiscountsSum: Double
)
