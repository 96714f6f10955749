/*
 * Carries one reply's author, text and vote counts for EvaluatedProductCommentReply.
 */
package pl.velvirix.feature.profile.my_comments.common.composables

data class EvaluatedProductCommentReplyItem(
    val authorName: String,
    val comment: String,
    val thumbsUpCount: Int,
    val thumbsDownCount: Int
)
