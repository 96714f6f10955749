/*
 * Registers the Box screen as a typed navigation destination and offers a helper that navigates to
 * it. Inside the destination, a Koin-provided BoxViewModel supplies UI state and event handlers to
 * BoxScreen. Navigation commands emitted by the view model are forwarded to the caller's
 * onNavigate. The two notification-permission lambdas come from the caller rather than the view
 * model.
 */
package pl.velvirix.ui.feature.box.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.ui.feature.box.BoxScreen
import pl.velvirix.ui.feature.box.BoxViewModel

/**
 * The caller decides how each NavigationCommand is carried out, so this graph entry never touches
 * a NavController directly.
 */
fun NavGraphBuilder.boxScreen(
    onNavigate: (NavigationCommand) -> Unit,
    requestPostNotificationsPermission: () -> Unit,
    launchNotificationSettings: () -> Unit,
) {
    composable<BoxRoute> {
        // Inside a navigation composable, the view model is scoped to this back stack entry, so it
        // survives recomposition and is cleared when the entry is popped.
        val viewModel = koinViewModel<BoxViewModel>()
        // Collection pauses while the lifecycle is below STARTED, and reading the delegated state
        // recomposes BoxScreen on each new emission.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // BoxScreen only reports UI events, and each one is routed to a view model method
        // reference, except the two permission lambdas, which are passed through from the caller.
        BoxScreen(
            state = state,
            onRefreshRequested = viewModel::onRefreshRequested,
            onPromotionsListCardClick = viewModel::onPromotionsListClick,
            onCloseClick = viewModel::onCloseClick,
            onConnectionRetryClick = viewModel::onConnectionErrorSectionButtonClick,
            onBoxDetailsClick = viewModel::onBoxSelected,
            onBoxDetailsCardClick = viewModel::onBoxDetailsRequested,
            onBoxDetailsButtonClick = viewModel::onBoxIdSelected,
            onBoxDetailsPageChange = viewModel::onBoxSelectedById,
            onPromotionCardClick = viewModel::onPromotionDataClick,
            onRunoutCardShown = viewModel::onYourDrawnPromotionShown,
            onRunoutCardClick = viewModel::onYourDrawnBoxClick,
            onRunoutHeaderClick = viewModel::onALLBoxesClick,
            onRunoutHistoricalClick = viewModel::onLastDrawnBoxClick,
            onPromotionsListPromotionClick = viewModel::onPromotionVariantSelected,
            onPromotionsListNotificationsClick = viewModel::onRarityButtonClick,
            onPromotionsListCardShown = viewModel::onPromotionShown,
            onRegulationsCardClick = viewModel::onEnableNotificationsClick,
            onFooterRegulationsCardClick = viewModel::onRegulationButtonClick,
            onBack = viewModel::onBackPressed,
            onDismissMessage = viewModel::clearMessage,
            onHeroCardShown = viewModel::onHeroShown,
            onPromotionsCardShown = viewModel::onDiscountsShown,
            onRunoutCardShownFromHero = viewModel::onLastDrawnShown,
            onRegulationsCardShown = viewModel::onStatisticsShown,
            onNotificationPermissionRequestShown = viewModel::onNotificationsShown,
            onFooterRegulationsCardShown = viewModel::onRegulationsShown,
            requestPostNotificationsPermission = requestPostNotificationsPermission,
            launchNotificationSettings = launchNotificationSettings,
            onNotificationsConfirmed = viewModel::navigateToBoxNotificationsDrawer,
            clearPendingEvent = viewModel::clearPendingEvent,
            onRetryClick = viewModel::onRetryNotifications,
        )
        // The commands flow is handled apart from uiState, so navigation events reach onNavigate
        // without being stored in screen state.
        HandleNavigationCommand(
            navigationCommandFlow = viewModel.commands,
            onNavigate = onNavigate,
        )
    }
}

/**
 * With navOptions left null, navigate applies its default behaviour and pushes a new BoxRoute
 * entry on top of the current back stack.
 */
fun NavController.boxDestination(navOptions: NavOptions? = null) {
    navigate(BoxRoute, navOptions)
}
