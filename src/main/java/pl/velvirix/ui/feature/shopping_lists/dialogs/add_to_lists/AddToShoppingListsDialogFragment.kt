/*
 * Shows a drawer dialog for choosing shopping lists, with a Compose body driven by
 * AddToShoppingListsViewModel and two view-binding layouts supplied to the drawer as its content
 * and footer views. createInstance stores the requesting screen in the arguments. It is read
 * lazily and given both to the view model, as its Koin parameter, and to the dialog composable.
 * Button clicks, checkbox clicks and a fragment result are forwarded to the view model, whose
 * uiState feeds both the Compose content and a snackbar observer. Bindings are inflated in
 * onCreateView, listeners are wired in onViewCreated, and everything is released in onDestroyView.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.add_to_lists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import ui.binding.AddToShoppingListsFooterBinding
import ui.binding.AddToShoppingListsHeaderBinding
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.feature.base.router.drawer.DrawerViewProvider
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.failViewAccess

class AddToShoppingListsDialogFragment :
    BaseDrawerFragment<ShoppingListsDialogRoutes>(),
    DrawerContentProvider,
    DrawerViewProvider {

    companion object {
        private const val ARGS_KEY = "argsKey"

        fun createInstance(requestingScreen: AddToShoppingListsRequestingScreen): AddToShoppingListsDialogFragment {
            return AddToShoppingListsDialogFragment().apply {
                // Keeping the screen in the arguments lets it be restored when the system
                // recreates the fragment.
                arguments = bundleOf(ARGS_KEY to requestingScreen)
            }
        }
    }

    private val requestingScreen: AddToShoppingListsRequestingScreen by lazy {
        // The !! throws if the fragment was built without the argument that createInstance puts
        // in.
        requireArguments().getParcelable(ARGS_KEY)!!
    }

    /**
     * The first access to viewModel also triggers the lazy read of requestingScreen, so the
     * arguments must be set by then.
     */
    private val viewModel by viewModel<AddToShoppingListsViewModel> { parametersOf(requestingScreen) }

    private var _binding: AddToShoppingListsHeaderBinding? = null
    private val headerBinding: AddToShoppingListsHeaderBinding
        get() = _binding ?: failViewAccess()

    private var _contentBinding: AddToShoppingListsFooterBinding? = null
    private val contentBinding: AddToShoppingListsFooterBinding
        get() = _contentBinding ?: failViewAccess()

    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both bindings must be set before getContentView or getFooterView runs; until then their
        // getters fall through to failViewAccess().
        _binding = AddToShoppingListsHeaderBinding.inflate(layoutInflater, container, false)
        _contentBinding = AddToShoppingListsFooterBinding.inflate(layoutInflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A Boolean delivered under this key is handed to the view model, which turns it into
        // update feedback.
        getFragmentResult("shoppingListsOptionsUpdatedResultKey") { isSuccess: Boolean ->
            viewModel.showUpdateResult(isSuccess)
        }

        // These run after super.onViewCreated, when both bindings already exist from onCreateView.
        observeUiMessages()
        setupBindingListeners()
        setupContentListeners()
    }

    @Composable
    override fun FragmentContent() {
        Content(
            uiState = viewModel.uiState.collectAsState().value
        )
    }

    @Composable
    private fun Content(uiState: AddToShoppingListsUiState) {
        AddToShoppingListsDialog(
            uiState = uiState,
            requestingScreen = requestingScreen,
            onShoppingListCheckboxClick = { item -> viewModel.onShoppingListCheckboxClick(item) },
            onCloseWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            onNavigateTo = { route -> drawerRouter.push(route) },
            clearCommand = viewModel::clearCommand
        )
    }

    override fun getFooterView(): View {
        return contentBinding.root
    }

    override fun getContentView(): View {
        // The header layout serves as the drawer's content view, and the footer layout serves as
        // its footer view.
        return headerBinding.root
    }

    /**
     * Bindings are dropped so the fragment holds no views after they are destroyed; later use of
     * headerBinding or contentBinding goes to failViewAccess().
     */
    override fun onDestroyView() {
        _binding = null
        _contentBinding = null
        // Dismissing here keeps a visible snackbar from outliving the view it was attached to.
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    private fun setupContentListeners() {
        contentBinding.btnAddNewWishlist.setOnClickListener {
            viewModel.navigateToAddList()
        }
    }

    private fun setupBindingListeners() {
        headerBinding.settingsAction.setOnClickListener {
            viewModel.navigateToOptions()
        }
        headerBinding.closeAction.setOnClickListener {
            viewModel.navigateBackWithChanges()
        }
    }

    private fun observeUiMessages() {
        // Only a change in uiMessage gets through. For example, three state updates that carry the
        // same message show one snackbar, not three.
        viewModel.uiState
            .map { it.uiMessage }
            .distinctUntilChanged()
            .bind {
                // Any earlier snackbar is closed first. A null message then leaves snackbar null,
                // because the safe call skips showSnackbar.
                snackbar?.dismiss()
                snackbar = it?.showSnackbar(view = requireView(), onUIMessageHandled = { viewModel.clearUiMessage() })
            }
    }
}
