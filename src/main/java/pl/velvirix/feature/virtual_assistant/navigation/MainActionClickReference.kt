/*
 * Turns the main-action callback into an object that passes the given EvdaLiaState to
 * onStateClick, whether invoked directly or through call.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel
import app.evdalia.state.EvdaLiaState

internal class MainActionClickReference(
    private val viewModel: EvdaLiaViewModel
) : (EvdaLiaState) -> Unit {
    override fun invoke(state: EvdaLiaState) = call(state)
    fun call(state: EvdaLiaState) = viewModel.onStateClick(state)
}
