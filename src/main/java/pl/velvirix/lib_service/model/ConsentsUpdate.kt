/*
 * Groups a ConsentOrigin with a list of ConsentValue entries, read from the keys ConsentOrigin and
 * ConsentValues.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentsUpdate(
        @Json(name = "ConsentOrigin") val consentOrigin: ConsentOrigin,
        @Json(name = "ConsentValues") val consentValues: List<ConsentValue>
)
