/*
 * Wraps a list of photo URLs, each with an optional tag that defaults to null.
 */
package pl.velvirix.feature.product.comments.composables

data class CommentsPhotosItem(val photos: List<Photo>) {
    data class Photo(
        val url: String,
        val tag: Any? = null,
    )
}
