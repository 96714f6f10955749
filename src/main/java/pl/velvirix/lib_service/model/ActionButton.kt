package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Object representing action button
 * @property title string to show
 * @property type type of button
 * @property searchParams object with data necessary for starting search (if type is [ActionButtonType.SEARCH])
 * @property urlParams object with data necessary for opening web view (if type is [ActionButtonType.URL])
 * @property resourceIdentifierParams object with data necessary for opening view with resource id (if type is other then [ActionButtonType.SEARCH] or [ActionButtonType.URL])
 */
@JsonClass(generateAdapter = true)
data class ActionButton(
         @Json(name = "Title") val title: String,
         @Json(name = "Type") val type: ActionButtonType,
         @Json(name = "SearchParams") val searchParams: SearchParams? = null,
         @Json(name = "UrlParams") val urlParams: UrlParams? = null,
         @Json(name = "ResourceIdentifierParams") val resourceIdentifierParams: ResourceIdentifierParams? = null
)
