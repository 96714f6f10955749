/*
 * Turns the remaining seconds from each timer tick into days, hours, minutes and seconds, and
 * publishes them as the model's toolbarStateFlow value.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.update
import pl.velvirix.ui.feature.products.ProductsUiState

internal class TimerTickHandler(private val model: InspirationProductsViewModel) : (Long) -> Unit {
    override fun invoke(secondsToEnd: Long) {
        updateCountdown(secondsToEnd)
    }

    private fun updateCountdown(secondsToEnd: Long) {
        // Days are not wrapped, while hours wrap mod 24 and minutes and seconds wrap mod 60. For
        // example, 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
        val days = (secondsToEnd / 86400).toInt()
        val hours = ((secondsToEnd / 3600) % 24).toInt()
        val minutes = ((secondsToEnd / 60) % 60).toInt()
        val seconds = (secondsToEnd % 60).toInt()

        model.toolbarStateFlow.update {
            ProductsUiState.HeaderState.Inspiration.TimeLeft(
                days = days,
                hours = hours,
                minutes = minutes,
                seconds = seconds
            )
        }
    }
}
