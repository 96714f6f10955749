/*
 * Holds one product offer as it travels in JSON, with its shop, prices, availability, rating and
 * an optional related-products configurator; several JSON keys differ from the Kotlin names, such
 * as ProducentName for producerName.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only shopId, price, isAvailable, rateCount and rateAverage are non-null, so JSON lacking any of
 * them cannot become an instance.
 */
@JsonClass(generateAdapter = true)
data class ProductWithRelatedConfigurator(
	@Json(name = "ProductId")
	val productId: String?,
	@Json(name = "ShopId")
	val shopId: ShopType,
	@Json(name = "Price")
	val price: Double,
	@Json(name = "PreviousPrice")
	val previousPrice: Double?,
	@Json(name = "ProductName")
	val productName: String?,
	@Json(name = "ProducentName")
	val producerName: String?,
	@Json(name = "ProductPhotoUrl")
	val productPhotoUrl: String?,
	@Json(name = "ProductPagePath")
	val productPagePath: String?,
	@Json(name = "IsAvailable")
	val isAvailable: Boolean,
	@Json(name = "RateCount")
	val rateCount: Int,
	@Json(name = "RateAverageFivePoints")
	val rateAverage: Double,
	@Json(name = "RelatedProductsConfiguratorId")
	val relatedProductsConfiguratorId: Int?,
	@Json(name = "RelatedProductsConfiguratorName")
	val relatedProductsConfiguratorName: String?
)
