/*
 * Connects the ask-about-similar screen to Compose navigation. One extension registers the
 * destination under its serializable route, and the other navigates to it. Inside the destination,
 * a view model from Koin supplies state, which is collected in a lifecycle-aware way, and it also
 * receives the screen's user events. Its command stream is passed to HandleNavigationCommand,
 * which delivers those commands to onNavigate.
 */
package pl.velvirix.feature.product.ask_about_similar.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.product.ask_about_similar.AskAboutSimilarProductsScreen
import pl.velvirix.feature.product.ask_about_similar.AskAboutSimilarProductsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

/**
 * Registers this destination; onNavigate receives the navigation commands that the view model's commands
 * produce.
 */
fun NavGraphBuilder.askAboutSimilarProductsScreen(onNavigate: (NavigationCommand) -> Unit) {
    // The route type alone identifies this destination, because the data object carries no
    // arguments.
    composable<AskAboutSimilarProductsRoute> {
        // The view model is resolved through Koin for this back stack entry, so it keeps its state
        // across recompositions.
        val vm: AskAboutSimilarProductsViewModel = koinViewModel()
        // Collection pauses while the lifecycle is below STARTED, and each new state recomposes
        // the screen.
        val uiState by vm.uiState.collectAsStateWithLifecycle()
        AskAboutSimilarProductsScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = vm::navigateUp,
            clearUIMessage = vm::clearUiMessage,
            onNavigationItemClick = { vm.onItemClicked(it) },
            onResume = { vm.goBack() },
        )

        // Commands are handled only while this destination is in composition.
        HandleNavigationCommand(vm.commands, onNavigate)
    }
}

/**
 * A null navOptions leaves the NavController's default navigation behaviour in place.
 */
fun NavController.addAskAboutSimilarProductsRoute(navOptions: NavOptions? = null) {
    navigate(AskAboutSimilarProductsRoute, navOptions)
}
