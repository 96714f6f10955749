/*
 * Wraps the list of comment photo records returned under the JSON key Items.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCommentPhotoDataQueryResult(
    @Json(name = "Items") val items: List<ProductCommentPhotoData>
)
