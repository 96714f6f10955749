/*
 * Shows a dialog inside a drawer, driving it from the view model's state and routing its callbacks
 * either to the view model or to the drawer router for back and product navigation.
 */
package pl.velvirix.ui.feature.box.potential_promotions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.ui.feature.box.potential_promotions.navigation.PotentialPromotionsRoute

class PotentialPromotionsDrawerFragment : BaseDrawerFragment<PotentialPromotionsRoute>() {
    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel: PotentialPromotionsViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        // Collecting as state makes the composable recompose whenever the view model emits a new
        // uiState.
        val uiState by viewModel.uiState.collectAsState()

        // A promotion click goes to the view model, while the openProduct callback navigates: it
        // wraps the id in a Product view type, builds a Product route with the event location, and
        // pushes it on the drawer router.
        PotentialPromotionsDialog(
            uiState = uiState,
            onPromotionClick = viewModel::openProduct,
            onBackClick = drawerRouter::navigateBack,
            clearUIMessage = viewModel::clearStatus,
            openProduct = { id: String, eventLocation: EventLocation ->
                drawerRouter.navigate(
                    NavigationRoute.Product(ProductViewType.Product(id), eventLocation).toDestinationArgs()
                )
            },
            clearCommand = viewModel::clearPendingEvent,
        )
    }
}
