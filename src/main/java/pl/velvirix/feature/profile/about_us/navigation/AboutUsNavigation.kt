/*
 * Registers the About Us screen in a Compose navigation graph and provides a NavController
 * extension to open it. The destination gets its view model from Koin, renders AboutUsScreen from
 * the collected UI state, and sends the view model's commands to the caller's onNavigate callback.
 */
package pl.velvirix.feature.profile.about_us.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.about_us.AboutUsScreen
import pl.velvirix.feature.profile.about_us.AboutUsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavGraphBuilder.aboutUsScreen(onNavigate: (NavigationCommand) -> Unit) {
    // The type-safe destination matches the serializable AboutUsRoute object, so any navigate call
    // with that object lands here.
    composable<AboutUsRoute> {
        val viewModel = koinViewModel<AboutUsViewModel>()
        // Collection runs only while the lifecycle is at least STARTED, so updates stop while the
        // screen is in the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        AboutUsScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onBackPressed,
            onProfileSectionItemClick = viewModel::onItemClick,
            sendInviteFriendsEvent = viewModel::trackEvent,
            clearCommand = viewModel::resetState,
            onResume = viewModel::goBack,
        )
        // The view model's command stream and onNavigate go to HandleNavigationCommand, which
        // joins view model commands to the caller's navigation.
        pl.velvirix.lib_composables.HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}

fun NavController.navigateToAboutUs(
    navOptions: NavOptions? = null,
) {
    // A null navOptions uses the NavController's default options.
    navigate(AboutUsRoute, navOptions)
}
