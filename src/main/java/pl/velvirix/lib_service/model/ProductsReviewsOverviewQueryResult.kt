/*
 * Carries one required count of products waiting to be evaluated, read from
 * ProductsToEvaluateCount.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsReviewsOverviewQueryResult(
	@Json(name = "ProductsToEvaluateCount")
	val productsToEvaluateCount: Int
)
