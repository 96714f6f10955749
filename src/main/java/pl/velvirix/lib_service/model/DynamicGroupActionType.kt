/*
 * Lists the kinds of action. Moshi's enum handling uses the @Json names, so the JSON value
 * "HotShot" reads as HOTSHOT.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DynamicGroupActionType {
    @Json(name = "Link")
    LINK,

    @Json(name = "Search")
    SEARCH,

    @Json(name = "HotShot")
    HOTSHOT,

    @Json(name = "News")
    NEWS,

    @Json(name = "Product")
    PRODUCT,
}
