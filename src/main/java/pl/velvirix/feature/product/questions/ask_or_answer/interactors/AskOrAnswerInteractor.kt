/*
 * Lets one form handle either a new question or an answer. The screen reads texts, labels and the
 * card flow from it, and calls submit and resetSending.
 */
package pl.velvirix.feature.product.questions.ask_or_answer.interactors

import kotlinx.coroutines.flow.Flow
import pl.velvirix.feature.product.common.composables.QuestionItem
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.DeferrableString

interface AskOrAnswerInteractor {
    val title: DeferrableString
    val sendingFlow: Flow<QuestionItem>
    suspend fun submit(
        content: String,
        name: String,
        email: String,
    ): ResponseResult<Unit>

    fun resetSending()
    val isSubmitEnabled: Boolean

    val submitText: DeferrableString
    val nameLabel: DeferrableString
    val emailLabel: DeferrableString
    val contentLabel: DeferrableString
    val titleLabel: DeferrableString
}
