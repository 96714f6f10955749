package pl.velvirix.ui.feature.box.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.ui.feature.box.BoxScreen
import pl.velvirix.ui.feature.box.BoxViewModel

/**
 * Adds the box destination to the graph. Permission and settings actions come in from the caller,
 * so this screen never starts them itself.
 */
fun NavGraphBuilder.boxScreen(
    onNavigate: (NavigationTarget) -> Unit,
    requestPostNotificationsPermission: () -> Unit,
    launchNotificationSettings: () -> Unit,
) {
    composable<BoxRoute> {
        // Koin scopes the view model to this back stack entry, so it survives recomposition and
        // configuration changes and is cleared when the entry is popped.
        val viewModel = koinViewModel<BoxViewModel>()
        // Collection pauses while the lifecycle is below STARTED, so a hidden screen does not
        // consume state updates.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        BoxScreen(
            state = state,
            onRefreshRequested = viewModel::refresh,
            onPromotionsListCardClick = viewModel::onToolbarInfoClick,
            onCloseClick = viewModel::onContactEmailClick,
            onConnectionRetryClick = viewModel::onConnectionErrorSectionButtonClick,
            onBoxDetailsClick = viewModel::onBoxContainerClick,
            onBoxDetailsCardClick = viewModel::onBoxButtonClick,
            onBoxDetailsButtonClick = viewModel::onSnappedToItem,
            onBoxDetailsPageChange = viewModel::onBoxTileClick,
            onPromotionCardClick = viewModel::onPromotionClick,
            onRunoutCardShown = viewModel::onPromotionElementSeen,
            onRunoutCardClick = viewModel::onPotentialPromotionClick,
            onRunoutHeaderClick = viewModel::onPotentialPromotionsShowMoreClick,
            onRunoutHistoricalClick = viewModel::onDrawnPromotionClick,
            onPromotionsListPromotionClick = viewModel::onDrawnPromotionCategoryClick,
            onPromotionsListNotificationsClick = viewModel::onShowMorePromotionsClick,
            onPromotionsListCardShown = viewModel::onBoxRecentlyDrawnPromotionSeen,
            onRegulationsCardClick = viewModel::onBoxNotificationsSectionButtonClick,
            onFooterRegulationsCardClick = viewModel::onRegulationButtonClick,
            onBack = viewModel::onToolbarNavigationButtonClick,
            onDismissMessage = viewModel::clearUiMessage,
            onHeroCardShown = viewModel::onBoxesSectionSeen,
            onPromotionsCardShown = viewModel::onDiscountsSectionSeen,
            onRunoutCardShownFromHero = viewModel::onLastDrawnSectionSeen,
            onRegulationsCardShown = viewModel::onStatisticsSectionSeen,
            onNotificationPermissionRequestShown = viewModel::onNotificationsSectionSeen,
            onFooterRegulationsCardShown = viewModel::onRegulationsSectionSeen,
            requestPostNotificationsPermission = requestPostNotificationsPermission,
            launchNotificationSettings = launchNotificationSettings,
            onNotificationsConfirmed = viewModel::navigateToBoxNotificationsDrawer,
            clearPendingEvent = viewModel::clearCommand,
            onRetryClick = viewModel::onResume,
        )
        // Navigation requests from the view model's command stream are forwarded to onNavigate, so
        // navigation leaves the screen only through this callback.
        HandleNavigationCommand(
            commands = viewModel.commands,
            onNavigate = onNavigate,
        )
    }
}

/**
 * A null navOptions navigates with the controller's defaults.
 */
fun NavController.boxDestination(navOptions: NavOptions? = null) {
    navigate(BoxRoute, navOptions)
}
