/*
 * Adds a bottom-sheet destination for ProductCountDialogRoute to the navigation graph, plus a
 * NavController helper that opens it. The sheet decodes the route from its back stack entry and
 * shows either the chooser or the input dialog. Each branch gets its view model from Koin, seeded
 * with the route's product data and requesting fragment, and collects its UI state. The dialog
 * receives view model actions and the caller's close and navigation callbacks.
 */
package pl.velvirix.ui.feature.product_count.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import navigation.type
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.ui.feature.product_count.ProductCountRoutes
import pl.velvirix.ui.feature.product_count.chooser.ProductCountChooserDialog
import pl.velvirix.ui.feature.product_count.chooser.ProductCountChooserViewModel
import pl.velvirix.ui.feature.product_count.input.ProductCountInputDialog
import pl.velvirix.ui.feature.product_count.input.ProductCountInputViewModel

/**
 * Nawigacja do arkusza ilości sztuk produktu: ekran wyboru ilości z listy
 * ([ProductCountChooserDialog]) albo ekran wpisania ilości ([ProductCountInputDialog]),
 * zależnie od [ProductCountRoutes] zapisanej w [ProductCountDialogRoute].
 */
fun NavController.navigateToRoute(
    route: ProductCountDialogRoute,
    navOptions: NavOptions? = null,
) {
    // Hands the serializable route object to type-safe navigation; a null navOptions adds no extra
    // options.
    navigate(route, navOptions)
}

fun NavGraphBuilder.productCountDialogDialog(
    close: () -> Unit,
    closeWithResult: (String, Any?) -> Unit,
    navigateTo: (ProductCountRoutes) -> Unit,
    navigateBack: () -> Unit,
) {
    // The route field is a custom type, so type-safe navigation needs this mapping to encode and
    // decode it in arguments.
    val dialogTypeMap = mapOf(
        typeOf<ProductCountRoutes>() to type<ProductCountRoutes>()
    )

    // The typeMap here must cover every non-primitive field of ProductCountDialogRoute.
    bottomSheet<ProductCountDialogRoute>(typeMap = dialogTypeMap) { backStackEntry ->
        // Trasa odczytywana raz z argumentów wpisu stosu i zapamiętywana.
        val route by remember {
            // With no keys, remember keeps the first decoded route for as long as this sheet stays
            // in composition.
            mutableStateOf(backStackEntry.toRoute<ProductCountDialogRoute>().route)
        }

        // Rozgałęzienie zawartości arkusza po trasie.
        when (val localRoute = route) {
            is ProductCountRoutes.Chooser -> {
                val model: ProductCountChooserViewModel = koinViewModel {
                    // Koin passes these two values to the view model's definition as constructor
                    // parameters, in this order.
                    parametersOf(localRoute.productData, localRoute.requestingFragment)
                }
                // Collection pauses while the lifecycle is below STARTED, so the sheet does not
                // update in the background.
                val state by model.uiState.collectAsStateWithLifecycle()

                // Effects in uiState are reset through clearCommand once the dialog has handled
                // them.
                ProductCountChooserDialog(
                    uiState = state,
                    close = close,
                    onElementClicked = model::onProductCountOptionItemClick,
                    closeWithResult = { key, value -> closeWithResult(key, value) },
                    navigateTo = { route -> navigateTo(route) },
                    onProductDataConfirmed = model::onRemoveProductConfirmed,
                    clearEffect = model::clearCommand
                )
            }

            is ProductCountRoutes.Input -> {
                val model: ProductCountInputViewModel = koinViewModel {
                    parametersOf(localRoute.productData, localRoute.requestingFragment)
                }
                val state by model.uiState.collectAsStateWithLifecycle()

                // Only the input screen gets navigateBack, so it can return to the previous sheet
                // screen.
                ProductCountInputDialog(
                    uiState = state,
                    close = close,
                    onTextChanged = model::onCountChange,
                    navigateBack = navigateBack,
                    confirm = model::onApplyClick,
                    closeWithResult = { key, value -> closeWithResult(key, value) },
                    closeWithResultInt = model::onRemoveProductConfirmed,
                    clearEffect = model::clearCommand
                )
            }
        }

    }
}
