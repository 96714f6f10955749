/*
 * Holds the two required start and stop flags of a timer.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawTimer(
    val start: Boolean,
    val stop: Boolean
)
