/*
 * Hosts the shopping-lists options dialog in a drawer fragment: the view model's UI state is
 * rendered and user actions are forwarded to it, while close-with-result requests go to
 * drawerRouter. Once the view exists, the state's UI message drives a snackbar, kept in a field so
 * it can be dismissed when the message changes or the view is destroyed.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.options

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes

class ShoppingListsOptionsDialogFragment : BaseDrawerFragment<ShoppingListsDialogRoutes>() {

    companion object {
        const val RESULT_KEY = "shoppingListsOptionsUpdatedResultKey"
    }

    private val viewModel by viewModel<ShoppingListsOptionsViewModel>()
    private var snackbar: Snackbar? = null

    @Composable
    override fun FragmentContent() {
        // Collecting as state recomposes Content each time the view model emits a new UI state.
        Content(uiState = viewModel.uiState.collectAsState().value)
    }

    @Composable
    private fun Content(uiState: ShoppingListsOptionsUIState) {
        ShoppingListsOptionsDialog(
            uiState = uiState,
            onBackClick = viewModel::cancelNavigateBack,
            onRadioOptionClick = { viewModel.selectOption(it) },
            onShoppingListsMenuButtonClick = viewModel::onShoppingListsMenuButtonClick,
            onCloseWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            clearCommand = viewModel::clearNavigationEvent
        )
    }

    override fun onDestroyView() {
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUIMessageUpdates()
    }

    private fun setupUIMessageUpdates() {
        // distinctUntilChanged stops other state fields from changing and re-showing the same
        // message.
        val uiMessagesFlow = viewModel.uiState.map { it.uiMessage }.distinctUntilChanged()
        uiMessagesFlow.bind { message ->
            snackbar?.dismiss()
            snackbar = message?.let {
                it.showSnackbar(requireView()) { viewModel.resetOperationState() }
            }
        }
    }
}
