/*
 * Supplies the answer form for an existing product question. Its texts and labels come from string
 * resources, and submit posts the answer through the repository. A boolean state drives the
 * question card shown above the form: resetSending flips it, and sendingFlow then re-emits a card
 * built from the same question data with only isExpanded changed.
 */
package pl.velvirix.feature.product.questions.ask_or_answer.interactors

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.common.composables.QuestionItem
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData
import pl.velvirix.lib_ui_common.resource

internal class AnswerInteractor(
    private val productId: String,
    private val questionData: ProductQuestionData,
    private val productsRepository: ProductsRepository,
    private val dateDeferrableStringUtils: DateTextFormatter,
) : AskOrAnswerInteractor {
    override val title = R.string.feature_product_question_write_answer_header.resource()

    /**
     * Starts false, so the first card emitted is collapsed.
     */
    private val sendingState = MutableStateFlow(false)

    /**
     * Specifications and votes stay null, so the card shows only the question, author and
     * formatted date.
     */
    override val sendingFlow = sendingState.map {
        QuestionItem(
            productId = productId,
            authorName = questionData.authorName,
            publicationDate = questionData.publicationDate,
            publicationDateText = dateDeferrableStringUtils.formatDateOrTime(questionData.publicationDate),
            specifications = null,
            showSpecifications = false,
            question = questionData.question,
            votes = null,
            isExpanded = it,
            isExpandable = true,
        )
    }

    /**
     * Posts to questionData.id under productId; toUnit turns the result into the
     * ResponseResult<Unit> the interface declares.
     */
    override suspend fun submit(
        content: String,
        name: String,
        email: String,
    ) = productsRepository.addAnswer(productId, questionData.id, content, name, email).toUnit()

    override fun resetSending() {
        // Inverts rather than sets the flag, so successive calls alternate isExpanded between true
        // and false.
        sendingState.update { !it }
    }

    override val submitText = R.string.send.resource()
    override val nameLabel = R.string.feature_product_question_write_answer_name_label.resource()
    override val emailLabel = R.string.feature_product_question_write_answer_email_label.resource()
    override val contentLabel =
        R.string.feature_product_question_write_answer_text_field_hint.resource()
    override val titleLabel =
        R.string.feature_product_question_write_answer_text_field_label.resource()
    override val isSubmitEnabled = true
}
