/*
 * Shows a drawer-hosted menu for one shopping list, whose ShoppingListData is passed in through
 * the fragment arguments by create. That data is read lazily and handed to a Koin-built view
 * model. The Compose content re-renders from the view model's uiState, and its callbacks go either
 * to the view model or to drawerRouter for navigation and results. A separate collection of the
 * same state turns uiMessage into a snackbar, which is dismissed when the view is destroyed.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.item_menu

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListData

class ShoppingListsItemMenuDialogFragment : BaseDrawerFragment<ShoppingListsDialogRoutes>() {

    private var snackbar: Snackbar? = null

    private val shoppingListData by lazy {
        // The read waits until first use, by which time create has attached the arguments; the !!
        // throws if the fragment was built without create or the key is missing.
        BundleCompat.getParcelable(requireArguments(), ARGS_KEY, ShoppingListData::class.java)!!
    }

    /**
     * Koin receives shoppingListData as a parameter, so the first access to viewModel also forces
     * the argument read above.
     */
    private val viewModel by viewModel<ShoppingListsItemMenuViewModel>(parameters = {
        parametersOf(shoppingListData)
    })

    override fun onDestroyView() {
        // The snackbar is dismissed and dropped before super so it does not outlive the view it
        // was shown on.
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUIMessageUpdates()
    }

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.uiState.collectAsState()

        Content(uiState)
    }

    @Composable
    private fun Content(uiState: ShoppingListsItemMenuUIState) {
        ShoppingListsItemMenuDialog(
            uiState = uiState,
            shoppingListData = shoppingListData,
            onNavigationItemClick = { viewModel.onMenuItemClick(it) },
            onDeleteListClick = viewModel::confirmDelete,
            onCloseWithResult = { key: String, result: String -> drawerRouter.closeWithResult(key, result) },
            onNavigateTo = { route: ShoppingListsDialogRoutes -> drawerRouter.push(route) },
            clearCommand = viewModel::clearDialog
        )
    }

    private fun setupUIMessageUpdates() {
        // Because of distinctUntilChanged, changes only to items or command do not re-show the
        // same message.
        viewModel.uiState.map { it.uiMessage }.distinctUntilChanged().bind { uiMessage ->
            // Replace any visible snackbar with the current message, if there is one
            snackbar?.dismiss()
            // A null message leaves snackbar null after the dismiss above; otherwise the new
            // snackbar is kept so the next update or onDestroyView can dismiss it.
            snackbar = uiMessage?.let {
                uiMessage.showSnackbar(
                    view = requireView(),
                    onUIMessageHandled = { viewModel.clearError() }
                )
            }
        }
    }

    companion object {

        private const val ARGS_KEY = "argsKey"

        fun create(
            shoppingListData: ShoppingListData
        ): ShoppingListsItemMenuDialogFragment {
            // The data is stored under ARGS_KEY, the same key the lazy shoppingListData property
            // reads back.
            return ShoppingListsItemMenuDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_KEY to shoppingListData
                )
            }
        }
    }

}
