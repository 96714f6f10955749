/*
 * Registers the newsletter flow as a bottom-sheet destination. navigateToNewsletter wraps a
 * NewsletterRoutes value in NewsletterDialogRoute. The destination decodes that wrapper, builds
 * the view model from the inner route, and renders NewsletterDialog with the view model's state
 * and callbacks. It also forwards the view model's commands through HandleNavigationCommand.
 */
package pl.velvirix.ui.feature.box.newsletter.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.ui.feature.box.newsletter.NewsletterDialog
import pl.velvirix.ui.feature.box.newsletter.NewsletterRoutes
import pl.velvirix.ui.feature.box.newsletter.NewsletterViewModel

// Opens the newsletter bottom sheet, wrapping the given route as its argument.
fun NavController.navigateToNewsletter(
    route: NewsletterRoutes,
    navOptions: NavOptions? = null
) {
    navigate(NewsletterDialogRoute(route), navOptions)
}

fun NavGraphBuilder.newsletterDialog(
    onNavigate: (Any) -> Unit,
    close: () -> Unit,
    setResult: (key: String, result: Any?) -> Unit,
    navigateTo: (Any) -> Unit,
) {
    bottomSheet<NewsletterDialogRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<NewsletterDialogRoute>()
        val viewModel = koinViewModel<NewsletterViewModel> {
            // The view model gets the inner NewsletterRoutes value as its Koin parameter, not the
            // wrapper.
            parametersOf(route.route)
        }
        // Lifecycle-aware collection pauses state updates while the sheet is below the started
        // state.
        val viewState = viewModel.uiState.collectAsStateWithLifecycle()

        // Arguments are positional, so their order must match NewsletterDialog's parameter list.
        NewsletterDialog(
            viewState.value,
            viewModel::onCloseClick,
            viewModel::onPrivacyPolicyButtonClick,
            viewModel::onSignUpForNewsletterClick,
            viewModel::onNewsletterSummaryCloseClick,
            viewModel::clearUIMessage,
            close,
            setResult,
            navigateTo,
            viewModel::clearCommand,
        )

        // View-model commands go to the caller's onNavigate, which is separate from navigateTo.
        HandleNavigationCommand(
            commands = viewModel.commands,
            onNavigate = onNavigate
        )
    }
}
