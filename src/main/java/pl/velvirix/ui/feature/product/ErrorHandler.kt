/*
 * Reports any Throwable through the view model's error handler, then publishes an error state
 * built from it into messageState.
 */
package pl.velvirix.ui.feature.product

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.toErrorState

class ErrorHandler(private val model: ProductViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = onError(throwable)

    fun onError(throwable: Throwable) {
        model.run {
            errorHandler.report(throwable)
            messageState.update {
                throwable.toErrorState(
                    retry = {
                        refreshProduct()
                    }
                )
            }
        }
    }
}
