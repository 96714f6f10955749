package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Enum of all possible button types in action button
 * @property SEARCH Action button to open search view
 * @property PRODUCT Action button to open product view
 * @property HOTSHOT Action button to open hotshot view
 * @property NEWS Action button to open news view
 * @property URL Action button to open web view
 */
@JsonClass(generateAdapter = false)
enum class ActionButtonType {
    /**
     * Wire values differ from constant names, so renaming these constants leaves the JSON
     * unchanged.
     */
    @Json(name = "Search")
    SEARCH,
    @Json(name = "Product")
    PRODUCT,
    @Json(name = "HotShot")
    HOTSHOT,
    @Json(name = "News")
    NEWS,
    @Json(name = "Url")
    URL,
    UNKNOWN
}
