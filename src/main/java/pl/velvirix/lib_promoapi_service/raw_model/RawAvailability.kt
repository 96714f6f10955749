/*
 * Wraps the list of availability items found under the JSON key data.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawAvailability(
    val data: List<RawAvailabilityItem>
)
