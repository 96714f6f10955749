/*
 * Registers the potential promotions screen as a bottom sheet destination keyed by its route
 * object, and adds a NavController extension that opens it. Inside the sheet, the view model comes
 * from Koin and its UI state is collected in a lifecycle-aware way. Promotion clicks and the
 * clearing of messages and commands go to the view model. Going back and opening a product are
 * left to callbacks supplied by whoever builds the graph.
 */
package pl.velvirix.ui.feature.box.potential_promotions.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.ui.feature.box.potential_promotions.PotentialPromotionsDialog
import pl.velvirix.ui.feature.box.potential_promotions.PotentialPromotionsViewModel

fun NavController.navigateToPotentialPromotions(navOptions: NavOptions? = null) {
    navigate(PotentialPromotionsRoute, navOptions)
}

fun NavGraphBuilder.potentialPromotionsDialog(
    navigateBack: () -> Unit,
    openProduct: (productId: String, eventLocation: EventLocation) -> Unit,
) {
    // The route is an argument-free data object, so the view model is created with an empty
    // parameter list.
    bottomSheet<PotentialPromotionsRoute> { backStackEntry ->
        val viewModel = koinViewModel<PotentialPromotionsViewModel> { parametersOf() }

        PotentialPromotionsDialog(
            uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
            onPromotionClick = viewModel::onPromotionClick,
            navigateBack = navigateBack,
            clearUiMessage = viewModel::clearUIMessage,
            openProduct = openProduct,
            clearCommand = viewModel::clearCommand
        )
    }
}
