/*
 * Registers the promotion code bottom sheet in a navigation graph and opens it. The route carries
 * the current code, which Koin passes to the view model's constructor. The sheet forwards the view
 * model's state and click handlers to the dialog, together with the caller's close callbacks.
 */
package pl.velvirix.ui.feature.checkout.promo_code.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.ui.feature.checkout.promo_code.PromotionCodeDialog
import pl.velvirix.ui.feature.checkout.promo_code.PromotionCodeViewModel

fun NavController.navigateToPromotionCode(
    navOptions: NavOptions? = null,
    promotionCode: String
) {
    navigate(
        route = PromotionCodeRoute(promotionCode),
        navOptions = navOptions
    )
}

fun NavGraphBuilder.promotionCodeDialog(
    onClose: () -> Unit,
    onCloseWithResult: (String, String) -> Unit
) {
    bottomSheet<PromotionCodeRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<PromotionCodeRoute>()
        // parametersOf feeds the route's code into the PromotionCodeViewModel constructor.
        val viewModel = koinViewModel<PromotionCodeViewModel> { parametersOf(route.promotionCode) }

        PromotionCodeDialog(
            uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
            onClearTextInputClick = viewModel::onClearTextInputClick,
            onTextInputChange = viewModel::onTextInputChange,
            onCancelButtonClick = viewModel::onCancelButtonClick,
            onDeleteButtonClick = viewModel::onDeleteButtonClick,
            onAddButtonClick = viewModel::onAddButtonClick,
            onClose = onClose,
            onCloseWithResult = onCloseWithResult,
            clearCommand = viewModel::clearCommand
        )
    }
}
