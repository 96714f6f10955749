/*
 * Shows the shopping list sort dialog inside a drawer. The menu data passed to newInstance is
 * stored in the fragment arguments, read back lazily and handed to a Koin-created view model as a
 * constructor parameter. The composable renders the view model's state and wires user actions to
 * view model methods, while closing with a result and back navigation go through drawerRouter.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_sort

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData

class ShoppingListSortDialogFragment : BaseDrawerFragment<ShoppingListsDialogRoutes>() {

    companion object {
        const val SORTING_UPDATED_KEY = "shoppingListSortingUpdated"
        private const val ARGS_KEY = "argsKey"

        fun newInstance(shoppingListsMenuData: ShoppingListMenuData): ShoppingListSortDialogFragment =
            ShoppingListSortDialogFragment().apply {
                arguments = bundleOf(ARGS_KEY to shoppingListsMenuData)
            }
    }

    /**
     * Lazy, so the arguments are read only on first use; a fragment not built through newInstance
     * fails here, either in requireArguments or on the !! when the key is absent.
     */
    private val menuData by lazy { requireArguments().getParcelable<ShoppingListMenuData>(ARGS_KEY)!! }

    private val viewModel: ShoppingListSortViewModel by viewModel(parameters = { parametersOf(menuData) })

    @Composable
    override fun FragmentContent() {
        // Each new state value emitted by the view model recomposes the content.
        Content(state = viewModel.uiState.collectAsState().value)
    }

    @Composable
    private fun Content(state: ShoppingListSortUIState){
        ShoppingListSortDialog(
            uiState = state,
            onShoppingListsHeaderBackActionClick = viewModel::onShoppingListsHeaderBackActionClick,
            onRadioOptionClick = viewModel::selectSortOption,
            onShoppingListsMenuButtonClick = viewModel::saveSortOption,
            onCloseWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            onNavigateBack = drawerRouter::navigateBack,
            clearCommand = viewModel::clearCommand,
        )
    }
}
