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

/**
 * Registers this destination; onNavigate receives the String routes that the view model's commands
 * produce.
 */
fun NavGraphBuilder.askAboutSimilarProductsScreen(onNavigate: (String) -> Unit) {
    composable<AskAboutSimilarProductsRoute> {
        val vm: AskAboutSimilarProductsViewModel = koinViewModel()
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by vm.uiState.collectAsStateWithLifecycle()
        AskAboutSimilarProductsScreen(
            uiState = uiState,
            onBackClick = vm::onToolbarNavigationIconClick,
            onError = vm::clearUIMessage,
            onItemClick = vm::onNavigationItemClick,
            onResume = vm::onResume,
        )

        // Passes the view model's commands stream, with onNavigate, to HandleNavigationCommand.
        HandleNavigationCommand(vm.commands, onNavigate)
    }
}

/**
 * Passing null navigates with default options.
 */
fun NavController.addAskAboutSimilarProductsRoute(navOptions: NavOptions? = null) {
    navigate(AskAboutSimilarProductsRoute, navOptions)
}
