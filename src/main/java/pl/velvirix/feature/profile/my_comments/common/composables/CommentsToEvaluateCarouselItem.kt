/*
 * Wraps the list of product entries shown together in one carousel.
 */
package pl.velvirix.feature.profile.my_comments.common.composables

data class CommentsToEvaluateCarouselItem(
    val items: List<CommentsToEvaluateCarouselProductItem>,
)
