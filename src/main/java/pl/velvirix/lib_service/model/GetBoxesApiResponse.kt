/*
 * Holds a list of boxes and an optional opened-box text, read from capitalized JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetBoxesApiResponse(
    @Json(name = "Boxes") val boxes: List<Box>,
    @Json(name = "OpenedBoxText") val openedBoxText: String?
)
