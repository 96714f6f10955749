/*
 * Records a product rolled from a box, with its rarity and two Instant timestamps. Parsing relies
 * on the Moshi instance supplying an adapter for Instant.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class BoxRolledItem(
    @Json(name = "ProductId")
    val productId: String,
    @Json(name = "BoxRarity")
    val boxRarity: BoxRarity,
    @Json(name = "RollDate")
    val rollDate: Instant,
    @Json(name = "ExpireDate")
    val expireDate: Instant
)
