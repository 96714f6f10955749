/*
 * Shows a shopping-list menu inside a drawer, reading its ShoppingListMenuData from the fragment
 * arguments and passing it to a Koin-provided view model. The composable collects the view model's
 * UI state and hands it, with the menu data, to ShoppingListMenuDialog. It also passes callbacks
 * that either forward to the view model or drive drawerRouter to close with a result, push a route
 * or show the login dialog. Arguments must be set through newInstance before the data or view
 * model is first read.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData

class ShoppingListMenuDialogFragment : BaseDrawerFragment<ShoppingListsDialogRoutes>() {

    /**
     * Read on first use; the non-null assertion throws if the argument bundle has no parcelable
     * under ARGS_KEY.
     */
    private val shoppingListMenuData: ShoppingListMenuData by lazy {
        BundleCompat.getParcelable(requireArguments(), ARGS_KEY, ShoppingListMenuData::class.java)!!
    }
    /**
     * Created without locking, so it is meant to be read from one thread only; Koin receives the
     * menu data as its constructor parameter.
     */
    private val viewModel: ShoppingListMenuViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ShoppingListMenuViewModel> { parametersOf(shoppingListMenuData) }
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes this content each time uiState emits a new value.
        Content(
            state = viewModel.uiState.collectAsState().value
        )
    }

    @Composable
    private fun Content(
        state: ShoppingListMenuUIState
    ) {
        ShoppingListMenuDialog(
            state,
            shoppingListMenuData,
            { viewModel.onNavigationItemClick(it) },
            viewModel::closeAndRemoveShoppingList,
            { key, result -> drawerRouter.closeWithResult(key, result) },
            { route -> drawerRouter.push(route) },
            viewModel::clearNavigationEvent,
            {
                // Opens the login dialog with RedirectTo.None as its redirect target.
                drawerRouter.navigate(
                    NavigationCommand.ShowLoginDialog(
                        RedirectTo.None
                    )
                )
            }
        )
    }

    companion object {
        private const val ARGS_KEY = "argsKey"

        const val DIALOG_REMOVE_TAG: String = "dialogShoppingListRemove"
        const val DIALOG_SELECT_MULTIPLE_TAG: String = "dialogSelectMultiple"

        /**
         * Stores the data under ARGS_KEY, where shoppingListMenuData reads it back.
         */
        fun newInstance(shoppingListMenuData: ShoppingListMenuData) = ShoppingListMenuDialogFragment().apply {
            arguments = bundleOf(ARGS_KEY to shoppingListMenuData)
        }
    }
}
