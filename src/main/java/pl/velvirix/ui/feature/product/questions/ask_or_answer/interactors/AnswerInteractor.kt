/*
 * Backs the screen for answering one product question. uiState rebuilds a QuestionItem from the
 * fixed question data each time the submitting flag changes, and processRequest sends the answer
 * through QuestionsRepository. The other members are fixed resource strings and a constant flag.
 * toggleSubmitting inverts the flag on each call, so calls must come in pairs to return it to
 * false.
 */
package pl.velvirix.ui.feature.product.questions.ask_or_answer.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.QuestionsRepository
import pl.velvirix.lib_ui_common.DateDeferrableStringUtils
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.ui.feature.product.common.composables.QuestionItem
import pl.velvirix.ui.feature.product.model.ProductQuestionData

internal class AnswerInteractor(
    private val productId: String,
    private val questionData: ProductQuestionData,
    private val productsRepository: QuestionsRepository,
    private val dateDeferrableStringUtils: DateDeferrableStringUtils
) : AnswerInteractorApi {

    private val addAnswerTitle = DeferrableStrings.fromResource(R.string.product_questions_add_answer)

    private val submitting = MutableStateFlow(false)
    /**
     * The flow starts from false, so it first emits a non-submitting item. Only the submitting
     * argument varies; every other argument comes from constructor values, so the item's content
     * stays fixed.
     */
    override val uiState: Flow<QuestionItem> = submitting.map { submitting ->
        QuestionItem(
            productId,
            questionData.authorName,
            questionData.createdAt,
            dateDeferrableStringUtils.formatDate(questionData.createdAt),
            null,
            false,
            questionData.content,
            null,
            submitting,
            true
        )
    }

    override val yourAnswerHint = DeferrableStrings.fromResource(R.string.product_questions_your_answer)

    override val emptyAnswerError =
        DeferrableStrings.fromResource(R.string.product_questions_your_answer_empty_error)

    override val answerTooLongError =
        DeferrableStrings.fromResource(R.string.product_questions_your_answer_too_long_error)

    override val thankYouTitle = DeferrableStrings.fromResource(R.string.product_questions_thank_you_for_answer_title)

    override val thankYouMessage = DeferrableStrings.fromResource(R.string.product_questions_thank_you_for_answer_message)

    override fun toggleSubmitting() {
        // update applies the inversion atomically, so concurrent toggles are not lost. Each call
        // flips the value, so false goes to true and then back to false.
        submitting.update { !it }
    }

    /**
     * The question's id is passed as answeredId to tie the answer to that question. toUnitResult
     * turns the repository result into ResponseResult<Unit>, dropping any payload.
     */
    override suspend fun processRequest(
        content: String,
        name: String,
        email: String
    ): ResponseResult<Unit> =
        productsRepository.addAnswer(
            productId = productId,
            answeredId = questionData.id,
            answerBody = content,
            nickName = name,
            email = email
        ).toUnitResult()

    override val getAddAnswerTitle: DeferrableString = addAnswerTitle

    /**
     * The value is constant and does not follow the submitting state.
     */
    override val isSubmitEnabled: Boolean = true
}
