package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Action is required when reading; Name may be null or missing.
 */
@JsonClass(generateAdapter = true)
data class DynamicGroupSectionSubcategory(
    @Json(name = "Name") val name: String?,
    @Json(name = "Action") val action: DynamicGroupAction
)
