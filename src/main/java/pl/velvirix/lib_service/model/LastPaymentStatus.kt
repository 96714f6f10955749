/*
 * Lists payment states by their lowercase JSON strings, and Null is the constant for the JSON
 * string "null". generateAdapter = false leaves conversion to Moshi's built-in enum handling,
 * which reads these @Json names.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LastPaymentStatus {
    @Json(name = "completed")
    Completed,
    @Json(name = "new")
    New,
    @Json(name = "processing")
    Processing,
    @Json(name = "rejected")
    Rejected,
    @Json(name = "null")
    Null,
    @Json(name = "processing_realization_waiting")
    ProcessingRealizationWaiting,
    @Json(name = "processing_realization")
    ProcessingRealization,
}
