/*
 * Price bounds sent as priceRange, with both min and max non-null doubles.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationProductsPriceRangeDto(
    val min: Double,

    val max: Double
)
