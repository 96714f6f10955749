/*
 * Loads questions for a product id and either publishes them to _questionsStateFlow or sends the
 * failure to errorReporter and to a snackbar message. Each branch catches exceptions raised while
 * handling the result and routes them the same way, while exceptions thrown by loadQuestions
 * itself propagate to the caller.
 */
package pl.velvirix.feature.product

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.snackbarFromThrowable

/**
 * Inlining gives no benefit without lambda parameters, which is what this suppression silences.
 */
@Suppress("NOTHING_TO_INLINE")
private suspend inline fun ProductViewModel.productViewModelQuestionsRefresher(productData: ProductBasicData) {
    when (val result = loadQuestions(productData.productId)) {
        is ResponseResult.Failure -> {
            try {
                val error = result.exception

                errorReporter.handleError(error)
                _snackbarMessage.update { error.snackbarFromThrowable() }
            } catch (error: Exception) {
                errorReporter.handleError(error)

                _snackbarMessage.update { error.snackbarFromThrowable() }
            }
        }
        is ResponseResult.Success -> {
            try {
                val questions = result.value

                // The new result replaces the previous questions value entirely.
                _questionsStateFlow.update { _ -> questions }
            } catch (error: Exception) {
                errorReporter.handleError(error)

                _snackbarMessage.update { error.snackbarFromThrowable() }
            }
        }
    }.exhaustive
}
