/*
 * Groups a question with its answer list, an answer count kept apart from that list, and a
 * forHotShot flag.
 */
package pl.velvirix.feature.product.questions.composables

import pl.velvirix.feature.product.common.composables.AnswerItem
import pl.velvirix.feature.product.common.composables.QuestionItem

data class QuestionWithAnswersItem(
    val question: QuestionItem,
    val answers: List<AnswerItem>,
    val answerCount: Int,
    val forHotShot: Boolean
)
