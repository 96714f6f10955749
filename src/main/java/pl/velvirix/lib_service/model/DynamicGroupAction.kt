/*
 * Describes an action as a required type plus optional search, URL and resource-identifier
 * parameters, any of which may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicGroupAction(
    @Json(name = "Type")
    val type: DynamicGroupActionType,

    @Json(name = "SearchParams")
    val searchParams: DynamicGroupSearchParams?,

    @Json(name = "UrlParams")
    val urlParams: UrlParams?,

    @Json(name = "ResourceIdentifierParams")
    val resourceIdentifierParams: String?
)
