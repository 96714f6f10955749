/*
 * Response body listing recommended products as strings under the key products.
 */
package pl.velvirix.lib_recommender_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProductRecommendationResponse(
  public val products: List<String>,
)
