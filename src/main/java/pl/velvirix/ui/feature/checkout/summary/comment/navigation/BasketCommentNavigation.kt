/*
 * Registers the comment editor as a bottom-sheet destination and wires the view model's handlers
 * and the caller's close callbacks into the dialog. navigateToBasketComment opens that
 * destination.
 */
package pl.velvirix.ui.feature.checkout.summary.comment.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.ui.feature.checkout.summary.comment.BasketCommentDialog
import pl.velvirix.ui.feature.checkout.summary.comment.BasketCommentViewModel

fun NavGraphBuilder.basketCommentDialog(
    onClose: () -> Unit,
    onCloseWithResult: (String, Any) -> Unit,
) {
    bottomSheet<BasketCommentRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<BasketCommentRoute>()
        // The route's initialComment is passed to Koin as the view model's creation parameter.
        val viewModel = koinViewModel<BasketCommentViewModel> { parametersOf(route.initialComment) }
        BasketCommentDialog(
            uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
            onCloseClick = viewModel::onCloseClick,
            onCommentChange = viewModel::onCommentChange,
            onSecondaryActionClick = viewModel::onSecondaryActionClick,
            onAddCommentClick = viewModel::onAddCommentClick,
            onClose = onClose,
            onCloseWithResult = onCloseWithResult,
            clearCommand = viewModel::clearCommand,
        )
    }
}

/**
 * Because navOptions comes first with a default, a caller that passes only initialComment must
 * name it.
 */
fun NavController.navigateToBasketComment(navOptions: NavOptions? = null, initialComment: String) =
    navigate(route = BasketCommentRoute(initialComment = initialComment), navOptions)
