/*
 * Serializable route whose initialComment travels as the navigation argument.
 */
package pl.velvirix.ui.feature.checkout.summary.comment.navigation

import kotlinx.serialization.Serializable

@Serializable
data class BasketCommentRoute(
    val initialComment: String,
)
