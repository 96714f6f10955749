/*
 * Wraps clearComparison as a no-argument callback; invoking the object and calling call do the
 * same thing.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel

internal class ClearComparisonReference(
    private val viewModel: EvdaLiaViewModel
) : () -> Unit {
    override fun invoke() = call()
    fun call() = viewModel.clearComparison()
}
