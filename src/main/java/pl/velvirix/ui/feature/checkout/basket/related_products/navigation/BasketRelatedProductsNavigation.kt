/*
 * Registers and opens a bottom-sheet destination for related products. The navigate helper pushes
 * a typed route holding the product id. The graph builder decodes that route from the back stack
 * entry, creates a Koin view model for that id, and passes the model's state and handlers to the
 * dialog.
 */
package pl.velvirix.ui.feature.checkout.basket.related_products.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.ui.feature.checkout.basket.related_products.BasketRelatedProductsDialog
import pl.velvirix.ui.feature.checkout.basket.related_products.BasketRelatedProductsViewModel

/**
 * navOptions comes first and has a default, so callers pass productId by name.
 */
fun NavController.navigateToBasketRelatedProducts(
    navOptions: NavOptions? = null, productId: String
) {
    navigate(route = BasketRelatedProductsRoute(productId), navOptions)
}

fun NavGraphBuilder.basketRelatedProductsDialog(
    onCloseWithResult: (relatedProductId: String, selectedOptions: List<String>) -> Unit,
    onClose: () -> Unit,
) {
    bottomSheet<BasketRelatedProductsRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<BasketRelatedProductsRoute>()
        // The model is tied to the current entry's store, so productId is applied only when that
        // entry first builds it.
        val model: BasketRelatedProductsViewModel = koinViewModel {
            parametersOf(route.productId)
        }
        val uiState by model.uiState.collectAsStateWithLifecycle()

        BasketRelatedProductsDialog(
            uiState = uiState,
            onOptionSelected = model::onRelatedProductCheckboxClicked,
            onReadyButtonClick = model::onReadyButtonClick,
            onCloseWithResult = onCloseWithResult,
            onClose = onClose,
            clearResult = model::clearCommand
        )
    }
}
