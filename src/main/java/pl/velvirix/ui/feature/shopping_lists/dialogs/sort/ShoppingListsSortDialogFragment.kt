/*
 * Shows the shopping-list sort dialog inside a drawer and redraws it whenever the view model's
 * uiState emits. Selection, apply, dismiss and reset go to the view model, while back and close go
 * to drawerRouter.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.sort

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes

class ShoppingListsSortDialogFragment :
    BaseDrawerFragment<ShoppingListsDialogRoutes>() {

    private val sortViewModel: ShoppingListsSortViewModel by viewModel()
    @Composable
    override fun FragmentContent() {
        Content(state = sortViewModel.uiState.collectAsState().value)
    }

    @Composable
    private fun Content(state: ShoppingListsSortUIState) {
        // The arguments are positional, so their order must match ShoppingListsSortDialog's
        // parameters; swapping two lambdas of the same type would still compile.
        ShoppingListsSortDialog(
            state,
            sortViewModel::dismissDialog,
            { sortViewModel.selectSortOption(it) },
            sortViewModel::applySort,
            { drawerRouter.navigateBack() },
            { drawerRouter.close() },
            sortViewModel::resetDialog
        )
    }
}
