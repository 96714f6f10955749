/*
 * Wraps dismissErrorDialog as a no-argument callback, and the screen receives it as
 * onClearUiMessage.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel

internal class ClearUiMessageReference(
    private val viewModel: EvdaLiaViewModel
) : () -> Unit {
    override fun invoke() = call()
    fun call() = viewModel.dismissErrorDialog()
}
