/*
 * Shows the shopping-lists menu as a drawer dialog in Compose, using a view model created from the
 * option passed as an argument. The view model's UI state feeds both the composable content and a
 * separate snackbar channel. Clicks, navigation and shown commands go back to the view model or
 * the drawer router. Fragment results from other screens are passed to the view model through
 * onDataUpdated.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.menu

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes

class ShoppingListsMenuDialogFragment : BaseDrawerFragment<ShoppingListsDialogRoutes>() {

    companion object {
        fun newInstance(shoppingListsOption: DeferrableString): ShoppingListsMenuDialogFragment =
            ShoppingListsMenuDialogFragment()
                .also {
                    // The key must match the one read back in the viewModel factory below.
                    it.arguments = bundleOf(
                        "shoppingListsOption" to shoppingListsOption
                    )
                }
    }

    /**
     * Holds the visible snackbar so that a new message or destroying the view can dismiss it
     * first.
     */
    private var snackbar: Snackbar? = null

    private val viewModel: ShoppingListsMenuViewModel by viewModel {
        parametersOf(
            requireArguments().getParcelable("shoppingListsOption")
        )
    }

    @Composable
    override fun FragmentContent() {
        val uiState = viewModel.uiState.collectAsState()

        Content(uiState = uiState.value)
    }

    @Composable
    private fun Content(uiState: ShoppingListsMenuUIState) {
        ShoppingListsMenuDialog(
            uiState = uiState,
            onNavigationItemClick = { action -> viewModel.onItemClicked(action) },
            onNavigateTo = { router -> drawerRouter.push(router) },
            clearCommand = viewModel::onCommandShown
        )
    }

    private fun setupUIMessageUpdates() {
        // distinctUntilChanged replaces the snackbar only when the message changes, not on every
        // other state update. A null message just dismisses the current one.
        viewModel.uiState.map { it.uiMessage }.distinctUntilChanged().bind { data ->
            snackbar?.dismiss()
            snackbar = if (data != null) {
                data.showSnackbar(
                    requireView()
                ) { viewModel.onMessageShown() }
            } else {
                null
            }
        }
    }

    override fun onDestroyView() {
        // The snackbar is attached to this view, so it is cleared before the view goes away.
        snackbar?.dismiss()
        snackbar = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getFragmentResult("shoppingListsOptionsUpdatedResultKey") { options: Boolean ->
            viewModel.onDataUpdated(options)
        }

        setupUIMessageUpdates()
    }
}
