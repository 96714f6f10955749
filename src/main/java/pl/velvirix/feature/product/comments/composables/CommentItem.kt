/*
 * Holds one comment's data as an immutable data class: author, rating, date, text, optional photo
 * state, votes and nested responses. Equality and copy cover every constructor field, including
 * tag, which defaults to null.
 */
package pl.velvirix.feature.product.comments.composables

import pl.velvirix.feature.product.common.composables.VotesItem
import pl.velvirix.lib_ui_common.DeferrableString

data class CommentItem(
    val authorName: String,
    val showYourCommentBadge: Boolean,
    val confirmedPurchase: Boolean,
    val rating: Double,
    val date: DeferrableString,
    val specifications: DeferrableString?,
    val comment: String,
    val expanded: Boolean,
    val photo: PhotoStatus?,
    val votes: VotesItem,
    val responses: List<Response>,
    val showRecalculatedRatingNotice: Boolean,
    val oldRating: Int,
    val tag: Any? = null,
) {
    /**
     * The photo field is nullable, so a comment can have no photo status at all; Rejected, unlike
     * Accepted, carries no URL.
     */
    sealed class PhotoStatus {
        data class Accepted(val url: String) : PhotoStatus()
        object Rejected : PhotoStatus()
    }

    /**
     * Each response keeps its own expanded flag and votes, separate from the parent comment's.
     */
    data class Response(
        val authorName: String,
        val date: DeferrableString,
        val response: String,
        val expanded: Boolean,
        val votes: VotesItem,
        val tag: Any? = null,
    )
}
