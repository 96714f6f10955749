/*
 * Wraps dismissPopupMenu as a no-argument callback, and the screen receives it as onClearCommand.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel

internal class ClearCommandReference(
    private val viewModel: EvdaLiaViewModel
) : () -> Unit {
    override fun invoke() = call()
    fun call() = viewModel.dismissPopupMenu()
}
