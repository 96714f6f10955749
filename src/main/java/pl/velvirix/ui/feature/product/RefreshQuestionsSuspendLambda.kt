/*
 * Reloads the product's questions by id and stores a successful result in the second product
 * details flow. An error result, or an exception while handling either case, is reported and shown
 * as an error message state.
 */
package pl.velvirix.ui.feature.product

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.toErrorState
import pl.velvirix.ui.feature.product.model.ProductBasicData

internal class RefreshQuestionsSuspendLambda(private val model: ProductViewModel) :
	suspend (ProductBasicData) -> Unit {

	override suspend operator fun invoke(productBasicData: ProductBasicData) {
		when (val questions = model.loadQuestions(productBasicData.productId)) {
			is ResponseResult.Error -> {
				try {
					val e = questions.error
					model.errorHandler.report(e)
					model.messageState.update { e.toErrorState() }
				} catch (e: Exception) {
					model.errorHandler.report(e)
					model.messageState.update { e.toErrorState() }
				}
			}
			is ResponseResult.Success -> {
				try {
					val q = questions.data
					// Replaces the flow's value outright with the freshly loaded questions.
					model.productDetailsFlow2.update { q }
				} catch (e: Exception) {
					model.errorHandler.report(e)
					model.messageState.update { e.toErrorState() }
				}
			}
		}.exhaustive
	}
}
