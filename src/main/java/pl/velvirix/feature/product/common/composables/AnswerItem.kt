/*
 * Immutable UI model for one answer entry: author, admin flag, deferred publication date, text,
 * votes, expansion flags and optional tag.
 */
package pl.velvirix.feature.product.common.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class AnswerItem(
    val productId: String,
    val authorName: String,
    val isAdmin: Boolean,
    val publicationDate: DeferrableString,
    val answer: String,
    val votes: VotesItem,
    val isExpanded: Boolean = false,
    val isExpandable: Boolean = false,
    val tag: Any? = null,
)
