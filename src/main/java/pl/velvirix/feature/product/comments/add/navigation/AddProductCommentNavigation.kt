/*
 * Adds the add-product-comment destination to a Compose navigation graph and gives a typed helper
 * for opening it. The destination reads its arguments from the back stack entry, hands them to a
 * Koin-resolved view model, collects the view model's UI state and wires its callbacks into the
 * screen. Navigation commands from the view model go out through onNavigate, and results go out
 * through onSetResult. navigateToAddProductComment builds the same route type that the destination
 * decodes.
 */
package pl.velvirix.feature.product.comments.add.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.comments.add.AddProductCommentScreen
import pl.velvirix.feature.product.comments.add.AddProductCommentViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavGraphBuilder.addProductCommentScreen(
    onNavigate: (NavigationCommand) -> Unit,
    onSetResult: (String, Any) -> Unit
) {
    // The destination is matched by the AddProductCommentRoute type, so its fields are the only
    // arguments the screen receives.
    composable<AddProductCommentRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<AddProductCommentRoute>()
        // Parameters are positional and include two Booleans, so swapping withCode and
        // fromMyComments would still compile but reach the wrong constructor slots.
        val viewModel = koinViewModel<AddProductCommentViewModel>(
            parameters = {
                parametersOf(
                    route.productId,
                    route.defaultRating,
                    route.withCode,
                    route.fromMyComments
                )
            }
        )
        // Collection pauses while the lifecycle is below STARTED, and each new state triggers
        // recomposition through the delegate.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The arguments are positional and must follow the screen's parameter order. navigateBack
        // fills three separate slots.
        AddProductCommentScreen(
            uiState,
            viewModel::navigateBack,
            viewModel::setRating,
            viewModel::setComment,
            viewModel::onCommentFocusChanged,
            viewModel::onPhotoGuidelinesClick,
            viewModel::clearPhoto,
            viewModel::setName,
            viewModel::onNameFocusChanged,
            viewModel::setEmail,
            viewModel::onEmailFocusChanged,
            viewModel::openHelpPage,
            viewModel::openHelpPage,
            viewModel::openRegulationsPdf,
            viewModel::onSendCommentClick,
            viewModel::navigateBack,
            viewModel::navigateBack,
            viewModel::openLogin,
            viewModel::retryCommentAccessCheck,
            viewModel::dismissUiEvent,
            viewModel::onCloseClick,
            viewModel::clearErrorDialog,
            viewModel::dismissUiEvent,
            viewModel::setPhoto,
            viewModel::showError,
            onSetResult,
            viewModel::onScreenResumed
        )

        // Sends the view model's command flow, together with the caller's onNavigate, to
        // HandleNavigationCommand.
        HandleNavigationCommand(
            navigationCommandFlow = viewModel.commands,
            onNavigate = onNavigate
        )
    }
}

/**
 * Renames isWithCodeEnabled and isFromMyCommentsEnabled to the route's withCode and fromMyComments
 * fields. A null navOptions leaves the navigation behaviour at its defaults.
 */
fun NavController.navigateToAddProductComment(
    productId: String,
    defaultRating: Int,
    isWithCodeEnabled: Boolean,
    isFromMyCommentsEnabled: Boolean,
    navOptions: NavOptions? = null,
) {
    navigate(
        route = AddProductCommentRoute(
            productId = productId,
            defaultRating = defaultRating,
            withCode = isWithCodeEnabled,
            fromMyComments = isFromMyCommentsEnabled,
        ),
        navOptions = navOptions,
    )
}
