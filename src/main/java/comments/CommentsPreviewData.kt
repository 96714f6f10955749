package comments

import kotlin.collections.emptyList
import pl.velvirix.feature.product.comments.composables.CommentItem
import pl.velvirix.feature.product.common.composables.VotesItem
import pl.velvirix.lib_ui_common.toDeferrableString

/**
 * Fixed sample data; reply is nested in comment as its single response.
 */
object CommentsPreviewData {
    val reply = CommentItem.Response(
        author = "Tomek",
        date = "Przedwczoraj".toDeferrableString(),
        text = "Nie.",
        admin = true,
        votes = VotesItem(6, 9, null)
    )

    /**
     * Sets truncate, a rejected photo status and an admin reply together, so one preview covers
     * several states.
     */
    val comment = CommentItem(
        author = "Marek",
        verified = true,
        positive = true,
        rating = 5.5,
        validForText = "6 miesięcy temu".toDeferrableString(),
        productVariant = "Dotyczy oglądanego wariantu: Procesor: Intel Core i7-13700F · Karta graficzna: NVIDIA GeForce RTX 4060Ti · Pamięć RAM: 16 GB ".toDeferrableString(),
        text = "Cześć, chciałbym dowiedzieć się, czy do zestawu z telefonem, dodana jest ładowarka?",
        photos = true,
        photoStatus = CommentItem.PhotoStatus.Rejected,
        votes = VotesItem(21, 37, null),
        responses = EmptyLists.immutableListOf(reply),
        truncate = true,
        maxLines = 0
    )
}
