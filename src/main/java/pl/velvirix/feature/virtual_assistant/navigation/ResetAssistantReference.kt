/*
 * Wraps onStartOver as a no-argument callback, and EvdaLiaNavigation passes it as onStartOver.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel

internal class ResetAssistantReference(
    private val viewModel: EvdaLiaViewModel
) : () -> Unit {
    override fun invoke() = call()
    fun call() = viewModel.onStartOver()
}
