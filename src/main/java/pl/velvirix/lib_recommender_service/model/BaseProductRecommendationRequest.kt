/*
 * Request body naming a tracking ID, written to JSON under the key tracking_id.
 */
package pl.velvirix.lib_recommender_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BaseProductRecommendationRequest(
  @Json(name = "tracking_id")
  val trackingId: String,
)
