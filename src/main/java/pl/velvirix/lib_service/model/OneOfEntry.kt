/*
 * Data holder in which Price alone is a non-null primitive; every other property, including
 * ProductId and Name, accepts null or a missing key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneOfEntry(
    @Json(name = "ProductId")           val productId: String?,
    @Json(name = "Name")                val name: String?,
    @Json(name = "Price")               val price: Double,
    @Json(name = "ProductDetails")      val productDetails: AdditionProductDetails?,
    @Json(name = "FeatureValues")       val featureValues: List<AdditionFeatureValue>?,
    @Json(name = "ExtendsWith")         val extendsWith: List<ExtendsWith>?,
    @Json(name = "MainPhoto")           val mainPhoto: Photo?
)
