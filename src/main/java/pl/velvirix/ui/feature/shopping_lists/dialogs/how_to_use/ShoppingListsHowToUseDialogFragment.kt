/*
 * Shows the shopping-lists how-to-use dialog inside a drawer. The fragment collects the
 * Koin-provided view model's state as Compose state and passes it to the dialog composable. A
 * close click is sent to the view model, while the real close goes to the drawer router.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use.composables.ShoppingListsHowToUseDialog

class ShoppingListsHowToUseDialogFragment : BaseDrawerFragment<ShoppingListsDialogRoutes>() {

    private val viewModel by viewModel<ShoppingListsHowToUseViewModel>()

    @Composable
    override fun FragmentContent() {
        // Each new state emission recomposes Content with the current step items and pending
        // command.
        val state by viewModel.state.collectAsState()
        Content(state)
    }

    @Composable
    private fun Content(state: ShoppingListsHowToUseUIState) {
        ShoppingListsHowToUseDialog(
            uiState = state,
            onCloseClick = viewModel::onCloseClick,
            onClose = { drawerRouter.close() },
            clearCommand = viewModel::clearCommand
        )
    }
}
