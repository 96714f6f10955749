/*
 * Carries the product ids, the recommendation id and the customer email for an email
 * recommendation request. All three are non-null and stored under capitalized JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendEmailRecommendationRequest(
        @Json(name = "ProductIds")
        val productIds: List<String>,
        @Json(name = "RecommendationId")
        val recommendationId: String,
        @Json(name = "CustomerEmail")
        val customerEmail: String
)
