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
            state = state,
            onCreateListClick = viewModel::onCreateListClick,
            onImportListClick = viewModel::onImportListClick,
            onEmptyItemAction = viewModel::onEmptyItemAction,
            onItemClick = viewModel::onItemClick,
            onItemMenuClick = viewModel::onItemMenuClick,
            onPrimaryAction = viewModel::onPrimaryAction,
            onSecondaryAction = viewModel::onSecondaryAction,
        )
    }

    @Composable
    override fun FragmentContent() {
        // Recomposes whenever uiState emits a new value.
        Content(viewModel.uiState.collectAsState().value)
    }

    override fun getDefaultFlow() = viewModel.commands

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, for example after returning from another
        // screen.
        viewModel.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each key must match the one its sender posts under, and the type argument must match the
        // payload. This key is public in the companion so senders can share the constant; the
        // other keys are literals and must be kept in sync by hand.
        observeResult<String>(key = DELETE_SHOPPING_LIST_KEY) {
            viewModel.onDeleteShoppingListResult(it)
        }
        observeResult<ShoppingListDuplicateDialogFragment.Result>(
            key = "shoppingListsListDuplicate"
        ) {
            viewModel.onDuplicateListResult(result = it)
        }
        observeResult<ShoppingListRenameDialogFragment.Result>(
            key = "shoppingListsListRenameResultKey"
        ) {
            viewModel.onRenameListResult(result = it)
        }
        observeResult<ShoppingListFragmentResult>(
            key = "addListFragmentShoppingListsResult"
        ) {
            viewModel.onShoppingListFragmentResult(result = it)
        }
    }

    companion object {
        const val DELETE_SHOPPING_LIST_KEY = "deleteShoppingList"
    }
}
