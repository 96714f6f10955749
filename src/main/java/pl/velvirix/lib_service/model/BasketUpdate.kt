/*
 * Holds a basket change request whose five JSON-named fields are each a nullable Optional, so a
 * field can be null or carry an Optional value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.gojuno.koptional.Optional
import java.io.Serializable

/**
 * Every field defaults to null when it is omitted.
 */
@JsonClass(generateAdapter = true)
data class BasketUpdate(
    @Json(name = "Comment")
    val comment: Optional<String>? = null,
    @Json(name = "Items")
    val items: Optional<List<BasketItemUpdate>>? = null,
    @Json(name = "Options")
    val options: Optional<List<BasketOptionRequest>>? = null,
    @Json(name = "PromotionCodes")
    val promotionCodes: Optional<List<PromotionCode>>? = null,
    @Json(name = "AdditionalServicesIds")
    val additionalServicesIds: Optional<List<String>>? = null
) : Serializable
