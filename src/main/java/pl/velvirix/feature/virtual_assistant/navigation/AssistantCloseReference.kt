/*
 * Wraps onCloseClick as a no-argument callback, and EvdaLiaNavigation passes it as
 * onRestartRecommendations.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel

internal class AssistantCloseReference(
    private val viewModel: EvdaLiaViewModel
) : () -> Unit {
    override fun invoke() = call()
    fun call() = viewModel.onCloseClick()
}
