/*
 * Holds a product's comment summary: the featured comments plus a count and a rating for all
 * comments.
 */
package pl.velvirix.feature.product.common.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class ProductCommentsItem(
    val featuredComments: List<Comment>,
    val allCommentsCount: Int,
    val allCommentsRating: Double,
) {
    data class Comment(
        val rating: Double,
        val userNameAndCreateTimeText: DeferrableString,
        val commentText: String,
        val commentId: String
    )
}
