/*
 * Wraps showAllInComparison as a no-argument callback, and the screen receives it as
 * onShowAllInComparison.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel

internal class ShowAllInComparisonReference(
    private val viewModel: EvdaLiaViewModel
) : () -> Unit {
    override fun invoke() = call()
    fun call() = viewModel.showAllInComparison()
}
