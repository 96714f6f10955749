/*
 * When the countdown ends, sets the model's toolbarStateFlow value to emptyTimeLeft, clears the
 * model's timerJob reference and asks the model to refresh its toolbar state, in that order.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.update
import pl.velvirix.ui.feature.products.ProductsUiState

internal class TimerFinishHandler(private val model: InspirationProductsViewModel) : () -> Unit {
    override fun invoke() {
        onTimerFinished()
    }

    private fun onTimerFinished() {
        model.toolbarStateFlow.update {
            ProductsUiState.HeaderState.Inspiration.TimeLeft.emptyTimeLeft
        }
        model.timerJob = null
        model.timerJob?.cancel()
        model.refreshToolbarState()
    }
}
