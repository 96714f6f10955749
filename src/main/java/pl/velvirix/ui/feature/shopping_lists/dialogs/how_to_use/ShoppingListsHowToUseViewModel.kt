/*
 * Builds the how-to-use dialog state from a fixed list of three steps and a command flow. Clicking
 * close stores CloseCommand in commandState, and the mapped state carries it to the dialog.
 * clearCommand resets the command to null.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use.composables.ShoppingListsHowToUseStepItem

class ShoppingListsHowToUseViewModel : NavigationViewModel() {

    /**
     * The steps are built once per view model and reused in every emitted state; only the command
     * changes between emissions.
     */
    private val steps = listOf(
        ShoppingListsHowToUseStepItem(
            resource(R.string.how_to_use_first_primary_text),
            resource(R.string.how_to_use_first_secondary_text)
        ),
        ShoppingListsHowToUseStepItem(
            resource(R.string.how_to_use_second_primary_text),
            resource(R.string.how_to_use_second_secondary_text)
        ),
        ShoppingListsHowToUseStepItem(
            resource(R.string.how_to_use_third_primary_text),
            resource(R.string.how_to_use_third_secondary_text)
        )
    )

    private val commandState = MutableStateFlow<Command?>(null)
    val state: StateFlow<ShoppingListsHowToUseUIState> =
        commandState.map { command -> ShoppingListsHowToUseUIState(steps, command) }
            .stateInScope(ShoppingListsHowToUseUIState.EMPTY)

    /**
     * MutableStateFlow ignores assignment of an equal value. Without this reset to null, a second
     * close click would assign the same CloseCommand object and emit nothing.
     */
    fun clearCommand() {
        commandState.value = null
    }

    fun onCloseClick() {
        commandState.value = Command.CloseCommand
    }

    sealed class Command {
        object CloseCommand : Command()
    }
}
