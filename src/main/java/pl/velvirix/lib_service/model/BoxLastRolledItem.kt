/*
 * Maps the @Json key names onto properties. Only omnibusPrice may be null or absent; every other
 * key must be present with a non-null value for Moshi to build the object.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class BoxLastRolledItem(
        @Json(name = "Item") val item: BoxLastRolledItemDetails,
        @Json(name = "RollDate") val rollDate: Instant,
        @Json(name = "CustomerName") val customerName: String,
        @Json(name = "BoxPrice") val boxPrice: Double,
        @Json(name = "WebUrl") val webUrl: String,
        @Json(name = "PromotionGain") val promotionGain: PromotionGain,
        @Json(name = "AdditionalRolledCount") val additionalRolledCount: Int,
        @Json(name = "OmnibusPrice") val omnibusPrice: Double?
)
