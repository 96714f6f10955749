/*
 * Shows the add-shopping-list dialog inside a drawer. The fragment reads the requesting screen
 * from its arguments and passes it to a Koin-built view model. It collects that view model's UI
 * state into Compose and sends dialog callbacks to the view model or the drawer router. Create it
 * through newInstance, so the arguments exist before either is read.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.add_list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddShoppingListRequestingScreen

class AddShoppingListDialogFragment : BaseDrawerFragment<ShoppingListsDialogRoutes>() {
    private val requestingScreen: AddShoppingListRequestingScreen by lazy {
        // Read lazily on first use, after arguments are attached; throws if the fragment was built
        // without newInstance or the parcel is missing.
        BundleCompat.getParcelable(requireArguments(), ARGS_KEY, AddShoppingListRequestingScreen::class.java)!!
    }

    /**
     * Resolving the view model forces the lazy argument read above.
     */
    private val viewModel: AddShoppingListViewModel by viewModel { parametersOf(requestingScreen) }

    @Composable
    override fun FragmentContent() {
        Content(uiState = viewModel.getUiState().collectAsState().value)
    }

    @Composable
    private fun Content(uiState: AddShoppingListUIState) {
        AddShoppingListDialog(
            uiState = uiState,
            requestingScreen = requestingScreen,
            onBack = viewModel::onBack,
            onListNameChange = { viewModel.updateTextField(it) },
            onListNameClearIconClick = viewModel::clearTextField,
            onCancel = viewModel::onCancel,
            onConfirm = viewModel::submit,
            onCloseWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            onNavigateBack = drawerRouter::navigateBack,
            clearCommand = viewModel::clearEvent
        )
    }

    companion object {
        private const val ARGS_KEY = "argsKey"

        /**
         * Only supported constructor path; it stores the screen under ARGS_KEY for the lazy read.
         */
        fun newInstance(requestingScreen: AddShoppingListRequestingScreen) =
            AddShoppingListDialogFragment()
                .apply { arguments = bundleOf(ARGS_KEY to requestingScreen) }
    }
}
