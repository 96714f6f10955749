/*
 * Shows a dialog for renaming one shopping list inside drawer-based navigation. create() puts the
 * list's menu data and the requesting screen into the arguments bundle, and lazy properties read
 * them back when first used. The menu data is also passed to the view model as a Koin parameter.
 * FragmentContent collects the view model's UI state and passes it to ShoppingListRenameDialog,
 * along with callbacks that send edits to the view model and send closing or back navigation to
 * drawerRouter.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.ShoppingListRenameRequestingScreen

class ShoppingListRenameDialogFragment : BaseDrawerFragment<ShoppingListsDialogRoutes>() {

    /**
     * The non-null assertion throws if the fragment was not built through create(), because
     * requireArguments() or the key lookup would fail.
     */
    private val menuData: ShoppingListMenuData by lazy {
        BundleCompat.getParcelable(requireArguments(), MENU_DATA_KEY, ShoppingListMenuData::class.java)!!
    }

    private val requestingScreen: ShoppingListRenameRequestingScreen by lazy {
        BundleCompat.getParcelable(
            requireArguments(),
            REQUESTING_FRAGMENT_KEY,
            ShoppingListRenameRequestingScreen::class.java
        )!!
    }

    /**
     * The view model is resolved on first use, and that first use reads menuData, so the arguments
     * must already be set at that point.
     */
    private val viewModel by viewModel<ShoppingListRenameViewModel> { parametersOf(menuData) }

    @Composable
    override fun FragmentContent() {
        val viewState by viewModel.getUiState().collectAsState()

        Content(viewState)
    }

    @Composable
    private fun Content(viewState: ShoppingListRenameUIState) {
        ShoppingListRenameDialog(
            uiState = viewState,
            shoppingListMenuData = menuData,
            requestingScreen = requestingScreen,
            onBack = viewModel::onBack,
            onListNameChange = { viewModel.setText(text = it) },
            onListNameClearIconClick = viewModel::clearName,
            onCancel = viewModel::onCancel,
            onConfirm = viewModel::confirmRename,
            onCloseWithResult = { requestKey, result ->
                drawerRouter.closeWithResult(key = requestKey, resultValue = result)
            },
            onNavigateBack = {
                drawerRouter.navigateBack()
            },
            clearCommand = viewModel::clearPendingAction
        )
    }

    /**
     * Parcelable payload that carries the renamed list's menu data together with the new name.
     */
    @Parcelize
    data class Result(
        val shoppingListMenuData: ShoppingListMenuData,
        val updatedShoppingListName: String,
        ): Parcelable

    companion object Factory {

        const val LIST_RENAME_RESULT_KEY = "shoppingListListRenameResultKey"
        const val LISTS_RENAME_RESULT_KEY = "shoppingListsListRenameResultKey"

        private const val MENU_DATA_KEY = "shoppingListsMenuDataKey"

        private const val REQUESTING_FRAGMENT_KEY = "requestingFragmentKey"

        fun create(
            shoppingListsMenuData: ShoppingListMenuData,
            requestingScreen: ShoppingListRenameRequestingScreen,
        ): ShoppingListRenameDialogFragment = ShoppingListRenameDialogFragment().apply {
            // These keys must match the ones read by the lazy getters above.
            arguments = bundleOf(
                MENU_DATA_KEY to shoppingListsMenuData,
                REQUESTING_FRAGMENT_KEY to  requestingScreen,
            )
        }
    }
}
