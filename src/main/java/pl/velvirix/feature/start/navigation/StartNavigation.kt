/*
 * Registers the start destination in a Compose navigation graph and offers a helper for navigating
 * to it. When the destination is shown, a view model is taken from Koin and its products flow is
 * collected as lifecycle-aware state. That state and the view model's handlers are passed to
 * StartScreen. The view model's commands flow is given to HandleNavigationCommand together with
 * the caller's onNavigate, so route handling stays with whoever builds the graph.
 */
package pl.velvirix.feature.start.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.start.StartScreen
import pl.velvirix.feature.start.StartViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

/**
 * A null navOptions means default navigation options; StartRoute is the same typed route that the
 * composable<StartRoute> destination below registers.
 */
fun NavController.navigateToStart(navOptions: NavOptions? = null) {
    navigate(StartRoute, navOptions)
}

/**
 * onNavigate takes Any, so the caller decides what each route object emitted by the view model
 * leads to.
 */
fun NavGraphBuilder.startScreen(onNavigate: (Any) -> Unit) {
    composable<StartRoute> {
        // koinViewModel ties the instance to this back stack entry, so recomposition reuses it
        // instead of creating a new one.
        val viewModel: StartViewModel = koinViewModel()
        // Collection runs only while the lifecycle is at least STARTED, and each new value read
        // through the delegate triggers recomposition.
        val state by viewModel.productsFlow.collectAsStateWithLifecycle()

        StartScreen(
            uiState = state,
            onRefresh = viewModel::onRefresh,
            onOnboardingLoginClick = viewModel::onOnboardingLoginClick,
            onOnboardingContinueClick = viewModel::onOnboardingContinueClick,
            onToolbarNotificationHistoryClick = viewModel::onToolbarNotificationHistoryClick,
            onToolbarSearchInputClick = viewModel::onToolbarSearchInputClick,
            onToolbarSearchScanClick = viewModel::onToolbarSearchScanClick,
            onToolbarLayoutDataChange = viewModel::onToolbarLayoutDataChange,
            onSectionAllClick = viewModel::onSectionAllClick,
            onBannerClick = viewModel::onBannerClick,
            onVisibleBannersChange = viewModel::onVisibleBannersChange,
            onBoxButtonClick = viewModel::onBoxButtonClick,
            onBoxPromotionViewed = viewModel::onBoxPromotionViewed,
            onGroupClick = viewModel::onGroupClick,
            onHotShotClick = viewModel::onHotShotClick,
            onLastOrderClick = viewModel::onLastOrderClick,
            onLastOrderStatusButtonClick = viewModel::onLastOrderStatusButtonClick,
            onLastOrderAllOrdersClick = viewModel::onLastOrderAllOrdersClick,
            onMovieClick = viewModel::onMovieClick,
            onNewsClick = viewModel::onNewsClick,
            onProductClick = viewModel::onProductClick,
            onVisibleProductsChange = viewModel::onVisibleProductsChange,
            onHighVisibilityBannerClick = viewModel::onHighVisibilityBannerClick,
            onHighVisibilityBannerLayoutDataChange = viewModel::onHighVisibilityBannerLayoutDataChange,
            clearUIMessage = viewModel::clearUIMessage,
            fetchDataForSectionItem = viewModel::fetchDataForSectionItem,
            onStart = viewModel::onStart,
            onResume = viewModel::onResume,
            onStop = viewModel::onStop,
            clearCommand = viewModel::clearCommand
        )

        // Runs alongside StartScreen in the same destination, so commands are observed for as long
        // as the screen is composed.
        pl.velvirix.lib_composables.HandleNavigationCommand(
            navigationCommandFlow = viewModel.commands,
            onNavigate = onNavigate
        )
    }
}
