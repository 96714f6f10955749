/*
 * Holds the display data for one product comment the user has written, including its rating, photo
 * state, vote counts and replies. Each reply is an EvaluatedProductCommentReplyItem, the type
 * EvaluatedProductCommentReply takes as its input.
 */
package pl.velvirix.feature.profile.my_comments.common.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class EvaluatedProductCommentItem(
    val productImageUrl: String,
    val productName: String,
    val commentDate: DeferrableString?,
    val rating: Double,
    val isConfirmedPurchase: Boolean,
    val comment: String,
    val commentPhotoInVerification: Boolean,
    val commentPhotoUrl: String?,
    val thumbsUpCount: Int,
    val thumbsDownCount: Int,
    val replies: List<EvaluatedProductCommentReplyItem>,
    val showRecalculatedRatingNotice: Boolean,
    val oldRating: Int,
    val productId: String?,
    val orderId: String?,
    val productPrice: Double
)
