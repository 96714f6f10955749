/*
 * Pairs a required nested Counters object with a required integer read from PascalCase JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountersQueryResult(
    @Json(name = "Counters")
    val counters: Counters,

    @Json(name = "TotalValue")
    val totalValue: Int
)
