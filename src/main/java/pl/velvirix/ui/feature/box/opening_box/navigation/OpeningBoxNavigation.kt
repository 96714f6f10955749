/*
 * Registers the opening-box destination in a Compose navigation graph and gives callers a typed
 * way to reach it. `navigateToOpeningBox` pushes an `OpeningBoxRoute` carrying the box id. The
 * destination decodes that route and obtains an `OpeningBoxViewModel` from Koin, seeded with the
 * id. It collects the view model's UI state and binds every screen callback to a view-model
 * method.
 */
package pl.velvirix.ui.feature.box.opening_box.navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_analytics.model.AnalyticsScreen
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.ui.feature.box.opening_box.OpeningBoxFragment
import pl.velvirix.ui.feature.box.opening_box.OpeningBoxScreen
import pl.velvirix.ui.feature.box.opening_box.OpeningBoxViewModel

fun NavController.navigateToOpeningBox(
    initialBoxId: Int,
    navOptions: NavOptions? = null,
) {
    navigate(OpeningBoxRoute(initialBoxId), navOptions)
}

fun NavGraphBuilder.openingBoxScreen(
    onNavigate: (NavigationCommand) -> Unit,
    setResult: (String, Any?) -> Unit,
) {
    composable<OpeningBoxRoute> { backStackEntry ->
        val args = backStackEntry.toRoute<OpeningBoxRoute>()
        // The id from the route arguments is handed to Koin as a construction parameter, so the
        // view model starts from the box the caller asked for.
        val viewModel: OpeningBoxViewModel = koinViewModel(parameters = { parametersOf(args.initialBoxId) })
        // Collection follows the lifecycle, pausing while the destination is below STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val analyticsScreen = AnalyticsScreen(null, OpeningBoxFragment::class.java.simpleName)
        // Keyed on `setResult`, the same wrapper lambda survives recompositions until the caller
        // supplies a new one; it also narrows the result to non-null `Any`.
        val setResultRemembered = remember(setResult) { { key: String, result: Any -> setResult(key, result) } }

        // Setting a fragment result reuses `onBackClick`, so leaving after a result follows the
        // normal back path; resuming triggers `onRefresh`.
        OpeningBoxScreen(
            uiState = state,
            screenTrackingInfo = analyticsScreen,
            onNavigateBack = viewModel::onBackClick,
            onBoxAnimationStart = viewModel::onBoxAnimationStarted,
            onBoxAnimationFinished = viewModel::onBoxAnimationFinished,
            onBoxOpenedButtonClick = viewModel::onButtonClick,
            onBoxOpenedPromotionButtonClick = viewModel::onPromotionClick,
            onBoxOpenedContentPromotionSeen = viewModel::logPromotionViewed,
            onToolbarNavigationButtonClick = viewModel::onToolbarNavigationButtonClick,
            clearUiMessageCommand = viewModel::clearMessage,
            onSetFragmentResult = setResultRemembered,
            onFragmentResultSet = viewModel::onBackClick,
            getExternalAuth = viewModel::getExternalAuth,
            postMessage = viewModel::onRotatorEvent,
            handleExternalError = viewModel::onExternalError,
            onWebViewError = viewModel::onWebViewError,
            clearCommand = viewModel::clearCommand,
            onInternalScreenChanged = viewModel::onScreenStateChanged,
            onResume = viewModel::onRefresh,
        )

        // Commands emitted by the view model are forwarded to the graph owner's `onNavigate`.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
