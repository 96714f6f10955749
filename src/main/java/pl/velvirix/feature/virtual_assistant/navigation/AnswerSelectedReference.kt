/*
 * Adapts the view model's answer handler to a two-argument function type, so EvdaLiaScreen can
 * take it as its answer-selected callback and pass the answer and its type through unchanged.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerType
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationSessionQuestionAnswerDto

internal class AnswerSelectedReference(
    private val viewModel: EvdaLiaViewModel
) : (RecommendationSessionQuestionAnswerDto, RecommendationQuestionAnswerType) -> Unit {
    /**
     * invoke satisfies the function type and adds no logic, so calling the object or calling call
     * reaches onAnswerSelected the same way.
     */
    override fun invoke(
        answerDto: RecommendationSessionQuestionAnswerDto,
        answerType: RecommendationQuestionAnswerType
    ) = call(answerDto, answerType)
    fun call(
        answerDto: RecommendationSessionQuestionAnswerDto,
        answerType: RecommendationQuestionAnswerType
    ) = viewModel.onAnswerSelected(answerDto, answerType)
}
