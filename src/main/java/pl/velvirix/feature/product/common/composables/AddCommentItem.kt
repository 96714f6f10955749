package pl.velvirix.feature.product.common.composables

/**
 * The invitation to review the product (AddCommentSection) in the product page's list.
 */
object AddCommentItem
