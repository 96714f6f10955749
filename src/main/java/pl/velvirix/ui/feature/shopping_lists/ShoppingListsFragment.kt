/*
 * Hosts the shopping lists screen in Compose: it renders the view model's UI state and passes
 * every click, message clear and command clear back to the view model. The view model's commands
 * are exposed to the base fragment as its default flow. Each resume calls the view model's open
 * handler, and after the view is created four fragment-result keys are observed, each forwarding
 * its payload to a matching view model handler.
 */
package pl.velvirix.ui.feature.shopping_lists

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate.ShoppingListDuplicateDialogFragment
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameDialogFragment

class ShoppingListsFragment : BaseComposeFragment() {
    private val viewModel by viewModel<ShoppingListsViewModel>()

    @Composable
    private fun Content(state: ShoppingListsUiState) {
        ShoppingListsScreen(
            uiState = state,
            onInfoClick = viewModel::onHowToUseClick,
            onActionMoreOptionsClick = viewModel::onActionMoreOptionsClick,
            onEmptyButtonClick = viewModel::onEmptyItemClick,
            onShoppingListClick = viewModel::onShoppingListClick,
            onShoppingListToggleButtonClick = viewModel::onMoreClick,
            clearUIMessage = viewModel::consumeUiMessage,
            clearCommand = viewModel::consumeViewEvent,
        )
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes Content with each new uiState value.
        Content(viewModel.uiState.collectAsState().value)
    }

    /**
     * A getter, so every read goes to the view model's current commands.
     */
    override val defaultFlow get() = viewModel.commands

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from another screen or dialog.
        viewModel.onOpenShoppingListsClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each request key must match the sender's key exactly, or the result never arrives.
        observeResult<String>(requestKey = DELETE_SHOPPING_LIST_KEY) {
            viewModel.onDeleteShoppingListResultAvailable(it)
        }
        observeResult<ShoppingListDuplicateDialogFragment.Result>(
            requestKey = "shoppingListsListDuplicate"
        ) {
            viewModel.onShoppingListDuplicateResultAvailable(result = it)
        }
        observeResult<ShoppingListRenameDialogFragment.Result>(
            requestKey = "shoppingListsListRenameResultKey"
        ) {
            viewModel.onShoppingListRenameResultAvailable(result = it)
        }
        observeResult<ShoppingListFragmentResult>(
            requestKey = "addListFragmentShoppingListsResult"
        ) {
            viewModel.onAddListFragmentResultAvailable(result = it)
        }
    }

    companion object {
        const val DELETE_SHOPPING_LIST_KEY = "deleteShoppingList"
    }
}
