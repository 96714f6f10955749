/*
 * Holds one comment photo record read from JSON: photo, product and comment ids and details are
 * required, while the product block may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCommentPhotoData(
    @Json(name = "Photo") val photo: Photo,
    @Json(name = "ProductId") val productId: String,
    @Json(name = "CommentId") val commentId: String,
    @Json(name = "Details") val details: ProductCommentDetails,
    @Json(name = "Product") val product: ProductCommentProductDetails?
)
