/*
 * Supplies the form for asking a new question about a product. Its labels come from string
 * resources, and its card flow emits one fixed empty item. submit posts the question for the
 * product id through the repository. Nothing here changes over time, so resetSending does nothing
 * and submitting is always enabled.
 */
package pl.velvirix.feature.product.questions.ask_or_answer.interactors

import kotlinx.coroutines.flow.flowOf
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.questions.ask_or_answer.composables.emptyQuestionItem
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_ui_common.resource

internal class QuestionInteractor(
    private val productId: String,
    private val productsRepository: ProductsRepository,
) : AskOrAnswerInteractor {
    override val title = R.string.feature_product_question_write_question_header.resource()

    /**
     * flowOf emits emptyQuestionItem once and then completes, so the screen never gets a later
     * update.
     */
    override val sendingFlow = flowOf(emptyQuestionItem)

    override suspend fun submit(
        content: String,
        name: String,
        email: String,
    ) = productsRepository.addQuestion(productId, content, name, email).toUnit()

    override fun resetSending() {
        // A new question has no state to toggle
    }

    override val submitText = R.string.submit.resource()
    override val nameLabel = R.string.feature_product_reviews_your_name_label.resource()
    override val emailLabel = R.string.feature_product_reviews_your_email_label.resource()
    override val contentLabel =
        R.string.feature_product_question_write_question_text_field_hint.resource()
    override val titleLabel =
        R.string.feature_product_question_write_question_text_field_label.resource()
    override val isSubmitEnabled = true
}
