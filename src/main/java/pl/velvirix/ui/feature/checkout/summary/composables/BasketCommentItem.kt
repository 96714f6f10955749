/*
 * Holds the optional free-text comment that BasketComment shows on the checkout summary.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

data class BasketCommentItem(val comment: String?)
