/*
 * Lists the feature kinds; UNKNOWN has no @Json name, so its JSON form is its constant name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FeatureType{
    @Json(name ="None")
    NONE,
    @Json(name ="List")
    LIST,
    @Json(name ="Range")
    RANGE,
    @Json(name ="RangeList")
    RANGELIST,
    UNKNOWN
}
