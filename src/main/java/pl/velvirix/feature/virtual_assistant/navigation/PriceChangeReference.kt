/*
 * Forwards each TextFieldValue from the price filter field to onPriceFilterChange as it is. The
 * value is not parsed or checked here.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel

internal class PriceChangeReference(
    private val viewModel: EvdaLiaViewModel
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) = call(value)
    fun call(value: TextFieldValue) = viewModel.onPriceFilterChange(value)
}
