/*
 * Registers the profile details destination in a Compose navigation graph and adds a NavController
 * extension that opens it through its type-safe route object. The destination gets its view model
 * from Koin and collects UI state with lifecycle awareness. It forwards each screen callback to a
 * view-model method and passes the view model's navigation commands to the caller's onNavigate
 * handler.
 */
package pl.velvirix.feature.profile.profile_details.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.feature.profile.profile_details.ProfileDetailsScreen
import pl.velvirix.feature.profile.profile_details.ProfileDetailsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

/**
 * With the default null navOptions, navigate applies no extra options; the route resolves only if
 * profileDetailsScreen is registered in the graph.
 */
fun NavController.navigateToProfileDetails(navOptions: NavOptions? = null) {
    navigate(route = ProfileDetailsRoute, navOptions = navOptions)
}

fun NavGraphBuilder.profileDetailsScreen(
    onNavigate: (NavigationCommand) -> Unit,
) = composable<ProfileDetailsRoute> {
    val model = koinViewModel<ProfileDetailsViewModel>()
    val state by model.uiState.collectAsStateWithLifecycle()

    ProfileDetailsScreen(
        uiState = state,
        onToolbarNavigationIconClick = model::goBack,
        onProfileSectionItemClick = model::onItemClicked,
        onForceLogoutClick = model::navigateToPaymentSettings,
        onDeleteAccountClick = model::navigateToPasswordSettings,
        clearUIMessage = model::clearUiState,
        onResume = model::closeCurrentScreen,
        clearCommand = model::clearPendingEvent,
    )

    // Navigation decided in the view model reaches the caller through onNavigate, so this
    // composable never touches a NavController itself.
    pl.velvirix.lib_composables.HandleNavigationCommand(model.commands, onNavigate)
}
