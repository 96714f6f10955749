package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

/**
 * The shop that sells a recommended product, as the "ShopId" of the recommendations answer names
 * it. The app only carries it along, so it keeps the value as the API sends it.
 */
@JsonClass(generateAdapter = true)
data class ShopType(val value: String)
