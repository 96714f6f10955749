/*
 * Carries the display data of one product question: the author, the publication instant with its
 * deferrable display text, optional specifications and votes, and expansion flags that default to
 * false.
 */
package pl.velvirix.feature.product.common.composables

import java.time.Instant
import pl.velvirix.lib_ui_common.DeferrableString

data class QuestionItem(
    val productId: String,
    val authorName: String,
    val publicationDate: Instant,
    val publicationDateText: DeferrableString,
    val specifications: DeferrableString?,
    val showSpecifications: Boolean,
    val question: String,
    val votes: VotesItem?,
    val isExpanded: Boolean = false,
    val isExpandable: Boolean = false,
    val tag: Any? = null
)
