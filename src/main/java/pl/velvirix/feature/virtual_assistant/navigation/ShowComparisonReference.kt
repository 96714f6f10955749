/*
 * Wraps openComparator as a no-argument callback, and the screen receives it as onShowComparison.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel

internal class ShowComparisonReference(
    private val viewModel: EvdaLiaViewModel
) : () -> Unit {
    override fun invoke() = call()
    fun call() = viewModel.openComparator()
}
