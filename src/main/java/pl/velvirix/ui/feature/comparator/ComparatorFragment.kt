/*
 * Hosts the comparator Compose screen and connects it to ComparatorViewModel. The fragment
 * registers two fragment-result listeners that pass shopping-list results back to the ViewModel.
 * The ViewModel's commands are exposed to BaseComposeFragment through defaultFlow. FragmentContent
 * renders ComparatorScreen from the ViewModel's uiState and passes every user event straight to a
 * ViewModel method.
 */
package pl.velvirix.ui.feature.comparator

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListsFragmentResult

class ComparatorFragment : BaseComposeFragment() {

    /**
     * Resolved lazily through Koin's viewModel() delegate, so it is shared across configuration
     * changes for this fragment.
     */
    private val viewModel: ComparatorViewModel by viewModel()

    /**
     * A getter rather than a stored value, so each read returns viewModel.commands at that moment.
     */
    override val defaultFlow get() = viewModel.commands

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Precondition: results under this key must carry an
        // AddToShoppingListsRequestingScreen.Comparator, or the cast throws ClassCastException.
        // Only its id and listsModified reach the ViewModel.
        observeResult(
            requestKey = "addToShoppingListFragmentComparatorResult"
        ) { result: ShoppingListsFragmentResult ->
            viewModel.onAddToShoppingListsResult(
                (result.requestingScreen as AddToShoppingListsRequestingScreen.Comparator).id,
                result.listsModified
            )
        }

        // Unlike the key above, this one forwards the whole result object unchanged.
        observeResult(
            requestKey = "addListFragmentComparatorResult"
        ) { result: ShoppingListFragmentResult ->
            viewModel.onAddToShoppingListResult(result)
        }
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState().value is read during composition, so the screen recomposes whenever
        // uiState emits. Each event callback is a method reference into the ViewModel.
        ComparatorScreen(
            uiState = viewModel.uiState.collectAsState().value,
            onCloseButtonClick = viewModel::onCloseButtonClick,
            onToolbarMenuClick = viewModel::onToolbarMenuClick,
            onComparatorCategoryClick = viewModel::onComparatorCategoryClick,
            onComparatorProductClick = viewModel::onComparatorProductClick,
            onComparatorProductMenuClick = viewModel::onComparatorProductMenuClick,
            onComparatorAddProductClick = viewModel::onComparatorAddProductClick,
            onComparatorHeaderProductClick = viewModel::onComparatorHeaderProductClick,
            onComparatorHeaderProductMenuClick = viewModel::onComparatorHeaderProductMenuClick,
            onComparatorHeaderAddProductClick = viewModel::onComparatorHeaderAddProductClick,
            onComparatorProductDepartmentAvailabilityClick = viewModel::onComparatorProductDepartmentAvailabilityClick,
            onComparatorProductInstallmentClick = viewModel::onComparatorProductInstallmentClick,
            onComparatorProductShipmentClick = viewModel::onComparatorProductShipmentClick,
            onComparatorProductShipmentAvailabilityClick = viewModel::onComparatorProductShipmentAvailabilityClick,
            onPopupMenuDismissed = viewModel::onPopupMenuDismissed,
            onPopupMenuNavigationItemClick = viewModel::onPopupMenuNavigationItemClick,
            onNavigationSwitchClick = viewModel::onNavigationSwitchClick,
            onRemoveAllClickConfirmed = viewModel::onRemoveAllClickConfirmed,
            onRemoveProductConfirmed = viewModel::onRemoveProductConfirmed,
            onRemoveProductsFromSelectedCategoryClickConfirmed = viewModel::onRemoveProductsFromSelectedCategoryClickConfirmed,
            clearUIMessage = viewModel::clearUIMessage,
            clearCommand = viewModel::clearCommand,
            onResume = viewModel::onResume
        )
    }
}
