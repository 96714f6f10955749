/*
 * Wraps onCloseClick as a no-argument callback, and the screen receives it as onCloseClick.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel

internal class ScreenCloseReference(
    private val viewModel: EvdaLiaViewModel
) : () -> Unit {
    override fun invoke() = call()
    fun call() = viewModel.onCloseClick()
}
