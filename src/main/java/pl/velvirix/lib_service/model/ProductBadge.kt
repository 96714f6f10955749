/*
 * Holds one badge entry read from JSON. It has a required integer Id and three optional promo
 * texts, each bound to an exact key name, and it can be Java-serialized.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductBadge(
    @Json(name = "Id") val id: Int,
    @Json(name = "PromoLabel") val promoLabel: String?,
    @Json(name = "PromoIcon") val promoIcon: String?,
    @Json(name = "PromoVariant") val promoVariant: String?
) : Serializable
