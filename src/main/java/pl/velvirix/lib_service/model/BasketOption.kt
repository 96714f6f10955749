/*
 * Holds one basket option parsed from JSON: only Code is required and non-null, while every other
 * field, including the map of allowed product ids, may be missing or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BasketOption(
    @Json(name = "Code")
    val code: String,

    @Json(name = "Description")
    val description: String?,

    @Json(name = "ActionDescription")
    val actionDescription: String?,

    @Json(name = "ProductId")
    val productId: Int?,

    @Json(name = "AllowedProductsIds")
    val allowedProductsIds: Map<String, Int>?,

    @Json(name = "IconUrl")
    val iconUrl: String?
)
