/*
 * Holds the product name that AddComment places into its description text.
 */
package pl.velvirix.feature.product.comments.composables

data class AddCommentItem(
    val productName: String
)
