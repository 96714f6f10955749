package pl.velvirix.feature.product.questions.ask_or_answer.composables

import java.time.Instant
import pl.velvirix.feature.product.common.composables.QuestionItem
import pl.velvirix.lib_ui_common.emptyDeferrableString

/**
 * The question item shown while a new question is written: it has no author, date or text yet.
 */
internal val emptyQuestionItem = QuestionItem(
    productId = "",
    authorName = "",
    publicationDate = Instant.EPOCH,
    publicationDateText = emptyDeferrableString(),
    specifications = null,
    showSpecifications = false,
    question = "",
    votes = null,
)
