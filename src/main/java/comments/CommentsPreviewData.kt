/*
 * Fixed sample values for previews: one CommentItem that holds a single nested Response, with the
 * expanded, purchase-confirmation, your-comment badge and recalculated-rating notice flags set and
 * a rejected photo status, so these states render together.
 */
package comments

import pl.velvirix.feature.product.comments.composables.CommentItem
import pl.velvirix.feature.product.common.composables.VotesItem
import pl.velvirix.lib_ui_common.toDeferrableString

object CommentsPreviewData {
    val reply = CommentItem.Response(
        authorName = "Tomek",
        date = "Przedwczoraj".toDeferrableString(),
        response = "Nie.",
        expanded = true,
        votes = VotesItem(6, 9, null)
    )

    /**
     * The responses list refers to reply, which is declared above so it is already initialized
     * when this value is built.
     */
    val comment = CommentItem(
        authorName = "Marek",
        showYourCommentBadge = true,
        confirmedPurchase = true,
        rating = 5.5,
        date = "6 miesięcy temu".toDeferrableString(),
        specifications = "Dotyczy oglądanego wariantu: Procesor: Intel Core i7-13700F · Karta graficzna: NVIDIA GeForce RTX 4060Ti · Pamięć RAM: 16 GB ".toDeferrableString(),
        comment = "Cześć, chciałbym dowiedzieć się, czy do zestawu z telefonem, dodana jest ładowarka?",
        expanded = true,
        photo = CommentItem.PhotoStatus.Rejected,
        votes = VotesItem(21, 37, null),
        responses = listOf(reply),
        showRecalculatedRatingNotice = true,
        oldRating = 0
    )
}
