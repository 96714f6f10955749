/*
 * Registers a bottom-sheet destination keyed by CommentToEvaluateMenuRoute and adds a
 * NavController helper that navigates to it. The sheet reads the sealed
 * CommentToEvaluateMenuRoutes value from its back-stack entry and branches on its subtype. The
 * menu subtype shows a dialog backed by a Koin view model. The Order and Product subtypes show
 * nothing and only forward a NavigationRoute to onNavigate.
 */
package pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import navtype.CustomNavType
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu.CommentToEvaluateMenuDialog
import pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu.CommentToEvaluateMenuRoutes
import pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu.CommentToEvaluateMenuViewModel
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.product.ProductViewType

fun NavGraphBuilder.commentToEvaluateMenuDialog(
    onNavigate: (Any) -> Unit,
    setDialogResult: (String, Any) -> Unit,
    onClose: () -> Unit,
    onNavigateTo: (Any) -> Unit
) {
    // The typeMap pairs the route's CommentToEvaluateMenuRoutes property type with
    // CustomNavType.Nav, so the navigation library can turn that non-primitive argument into a
    // back-stack argument and back.
    bottomSheet<CommentToEvaluateMenuRoute>(typeMap = mapOf(typeOf<CommentToEvaluateMenuRoutes>() to CustomNavType.Nav<CommentToEvaluateMenuRoutes>())) { backStackEntry ->
        val routeState by remember { mutableStateOf(backStackEntry.toRoute<CommentToEvaluateMenuRoute>().route) }
        val route = routeState

        if (route is CommentToEvaluateMenuRoutes.CommentToEvaluateMenu) {
            // The route's fields are passed to the view model as Koin parameters in this order,
            // which must match the order of its constructor parameters.
            val vm: CommentToEvaluateMenuViewModel =
                koinViewModel(parameters = { parametersOf(route.selectedMenu, route.productCid, route.productTitle, route.label) })

            val uiState by vm.uiState.collectAsStateWithLifecycle()

            // Item clicks and dismissal go back to the view model, while result, close and
            // navigation callbacks pass straight through to the caller.
            CommentToEvaluateMenuDialog(
                uiState = uiState,
                onItemClick = vm::onNavigationItemClick,
                setDialogResult = { key, result -> setDialogResult(key, result) },
                onClose = onClose,
                onNavigateTo = onNavigateTo,
                dismiss = vm::clearCommand
            )
        } else if (route is CommentToEvaluateMenuRoutes.Order) {
            // Keying the effect on the route makes onNavigate fire once per route value, not on
            // every recomposition.
            LaunchedEffect(route) {
                onNavigate(
                    NavigationRoute.Order(
                        gaue = route.gaue,
                        null,
                        null,
                    ).toDestinationArgs()
                )
            }
        } else if (route is CommentToEvaluateMenuRoutes.Product) {
            // Forwards the product cid as a Product view type and tags the navigation with this
            // menu's event location.
            LaunchedEffect(route) {
                onNavigate(
                    NavigationRoute.Product2(
                        viewType = ProductViewType.Product(route.cid),
                        eventLocation = EventLocation.CommentToEvaluateMenu
                    ).toDestinationArgs()
                )
            }
        }
    }
}

fun NavController.navigateToCommentToEvaluateMenu(
    route: CommentToEvaluateMenuRoute,
    navOptions: NavOptions? = null,
) {
    navigate(route, navOptions)
}
