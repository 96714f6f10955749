package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ua.LastOrderResponse
import java.io.Serializable

/**
 * Every field defaults to null, so a JSON object that lacks any of these keys still decodes,
 * leaving that field null.
 */
@JsonClass(generateAdapter = true)
data class BasketUpdate(
    @Json(name = "Comment")
    val comment: LastOrderResponse<String>? = null,
    @Json(name = "Items")
    val items: LastOrderResponse<List<BasketItemUpdate>>? = null,
    @Json(name = "Options")
    val options: LastOrderResponse<List<BasketOptionRequest>>? = null,
    @Json(name = "PromotionCodes")
    val promotionCodes: LastOrderResponse<List<PromotionCode>>? = null,
    @Json(name = "AdditionalServicesIds")
    val additionalServicesIds: LastOrderResponse<List<String>>? = null
) : Serializable
