/*
 * Shows one shopping list in Compose through a view model keyed by the list id from the navigation
 * arguments. Screen callbacks go straight to the view model, and results from dialogs, drawers and
 * other screens come back through observeResult request keys and are handed to it as well. The
 * view model's commands are exposed as the base class's defaultFlow, and its uiState drives the
 * composed screen.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.login.LoginResult
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListSortOption
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListsFragmentResult
import pl.velvirix.ui.feature.product_count.ProductData
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate.ShoppingListDuplicateDialogFragment
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameDialogFragment

class ShoppingListFragment : BaseComposeFragment() {

    private val args by navArgs<ShoppingListFragmentArgs>()

    /**
     * The view model is created lazily on first access, so the navigation arguments must already
     * be set by then; the list id is passed as its constructor parameter.
     */
    private val viewModel: ShoppingListViewModel by viewModel {
        parametersOf(args.shoppingListId)
    }

    /**
     * Starts disabled. isLoginListenerEnabled reads it and setLoginListenerEnabled toggles it.
     */
    private var isLoginListenerEnabled = false

    /**
     * As a getter, this reads viewModel.commands on each access, which also creates the view model
     * if it does not exist yet.
     */
    override val defaultFlow get() = viewModel.commands

    fun isLoginListenerEnabled() = isLoginListenerEnabled
    fun setLoginListenerEnabled(enable: Boolean) {
        this.isLoginListenerEnabled = enable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are registered once per fragment creation, before the first resume, so every
        // result key below has a handler whenever a result comes back.
        registerResultListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so returning from a dialog or another screen
        // calls openShoppingList again.
        viewModel.openShoppingList()
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes Content each time uiState emits a new state.
        val viewState by viewModel.uiState.collectAsState()
        Content(state = viewState)
    }

    @Composable
    private fun Content(state: ShoppingListUiState) {
        // Every callback forwards to the view model except onListRemovedMessageShown, which waits
        // for this screen to be back on top before closing it.
        ShoppingListScreen(
            uiState = state,
            onCheckModeToolbarCheckboxClick = { viewModel.toggleAllChecked() },
            onCheckModeToolbarCancelClick = { viewModel.disableCheckMode() },
            onToolbarNavigationIconClick = { viewModel.onBackClick() },
            onMoreOptionsClick = { viewModel.onMoreOptionsClick() },
            onNonCheckModeFooterButtonClick = { viewModel.onNonCheckModeFooterClick() },
            onCheckModeFooterDeleteClick = { viewModel.onCheckModeDeleteClick() },
            onCheckModeFooterCopyClick = { viewModel.onCheckModeCopyClick() },
            onCheckModeFooterAddToBasketClick = { viewModel.onCheckModeAddToBasketClick() },
            onEmptyButtonClick = { viewModel.onEmptyListButtonClick(it) },
            onProductClick = { viewModel.onProductClick(it) },
            onLongShoppingListProductClick = { viewModel.toggleCheckMode(it) },
            onShoppingListProductCheckboxClick = { viewModel.onProductCheckedChange(it) },
            onMenuButtonClick = { item, pos ->
                viewModel.onItemMenuClick(item, pos)
            },
            onShoppingListProductCountDropdownClick = { viewModel.onProductCountClick(it) },
            clearUIMessage = { viewModel.clearSnackbar() },
            onListRemovedMessageShown = { closeOnceOnTop() },
            clearCommand = { viewModel.clearMenuState() },
            dismissProductMenu = { viewModel.dismissProductMenu() },
            onPopupMenuNavigationItemClick = { viewModel.onMenuActionClick(it) }
        )
    }

    /**
     * The removal result comes while the list menu drawer is still closing above this screen; going
     * back before the drawer has gone would pop the drawer instead of the list.
     */
    private fun closeOnceOnTop() {
        // getBackStackEntry throws IllegalArgumentException if this destination is no longer on
        // the back stack.
        val entry = navController.getBackStackEntry(R.id.shoppingListFragment)
        // withResumed suspends until the entry reaches RESUMED, meaning nothing sits above it,
        // then runs onDismissClick. The coroutine is tied to the fragment's lifecycleScope, so it
        // is cancelled if the fragment is destroyed first.
        lifecycleScope.launch { entry.lifecycle.withResumed { viewModel.onDismissClick() } }
    }

    private fun registerResultListeners() {
        observeResult<ShoppingListRenameDialogFragment.Result>(
            requestKey = "shoppingListListRenameResultKey"
        ) { viewModel.onShoppingListRenameResultAvailable(it) }
        observeResult<ShoppingListDuplicateDialogFragment.Result>(
            requestKey = "shoppingListListDuplicate"
        ) { viewModel.onShoppingListDuplicateResultAvailable(it) }
        // The payload is ignored; only the arrival of a result under this key matters. The same
        // holds for dialogSelectMultiple below.
        observeResult<Any?>(
            requestKey = "dialogShoppingListRemove"
        ) { viewModel.onShoppingListRemoveResultAvailable() }
        observeResult<ShoppingListSortOption>(
            requestKey = "shoppingListSortingUpdated"
        ) { viewModel.onSortOptionChanged(it) }
        observeResult<ShoppingListFragmentResult>(
            requestKey = "addListFragmentShoppingListResult"
        ) { viewModel.onAddListResultAvailable(it) }
        observeResult<Any?>(
            requestKey = "dialogSelectMultiple"
        ) { viewModel.enableCheckMode() }
        observeResult<ShoppingListsFragmentResult>(
            requestKey = "addToShoppingListFragmentShoppingListResult"
        ) { result ->
            val requestingScreen =
                result.requestingScreen as AddToShoppingListsRequestingScreen.ShoppingList
            viewModel.onAddToBasketRetry(
                listsModified = result.listsModified,
                productsToAdd = requestingScreen.itemsIdsMap
            )
        }
        observeResult<LoginResult>(
            requestKey = "loginFragmentResult"
        ) { loginResult ->
            viewModel.onLoginResultAvailable(loginResult)
        }
        observeResult<Int>(
            requestKey = "productsAddedToBasketResult"
        ) { count ->
            viewModel.showAddedToBasketMessage(count)
        }
        // Both product-count drawers, the chooser here and the input below, return ProductData and
        // feed the same onProductCountChanged handler.
        observeResult<ProductData>(
            requestKey = "ProductCountChooserDrawerFragmentResult"
        ) { viewModel.onProductCountChanged(it) }
        observeResult<ProductData>(
            requestKey = "ProductCountInputDrawerFragmentResult"
        ) { viewModel.onProductCountChanged(it) }
    }

}
