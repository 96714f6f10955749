/*
 * Holds a titled link that a generated Moshi adapter reads from and writes to JSON; title and url
 * are required, and both anchors default to null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ActionLink(
    @Json(name = "Title")
    public val title: String,
    @Json(name = "Url")
    public val url: String,
    @Json(name = "TitleEndingAnchor")
    public val titleEndingAnchor: String? = null,
    @Json(name = "TitleStartingAnchor")
    public val titleStartingAnchor: String? = null
)
