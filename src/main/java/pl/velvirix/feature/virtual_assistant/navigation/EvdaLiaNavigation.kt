/*
 * Registers the assistant screen in a navigation graph and lets callers open it for a category. On
 * entering the destination, the route's categoryId seeds the view model, and its UI state is
 * collected into EvdaLiaScreen. Each screen callback is a small wrapper object around that same
 * view model, and its commands are forwarded to the caller's onNavigate.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.virtual_assistant.EvdaLiaScreen
import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

/**
 * Registers the assistant destination. onNavigate receives the navigation commands that
 * HandleNavigationCommand takes from the view model's commands.
 */
fun NavGraphBuilder.evdaLiaScreen(
    onNavigate: (NavigationCommand) -> Unit
) {
    // The destination is matched by the EvdaLiaRoute type, so this registration and
    // navigateToAssistantCategory below must use the same route class.
    composable<EvdaLiaRoute> { backStackEntry ->
        val route: EvdaLiaRoute = backStackEntry.toRoute()
        // Koin applies parametersOf only when it creates the view model; on later recompositions
        // it returns the instance already kept for this entry and does not apply the parameter
        // again.
        val viewModel: EvdaLiaViewModel = koinViewModel { parametersOf(route.categoryId) }
        // Collection pauses while the lifecycle is below STARTED, so uiState keeps the last value
        // seen until collection resumes.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // New wrapper objects are built on every recomposition, but each holds only the view
        // model, so every callback goes straight to it.
        EvdaLiaScreen(
            uiState = uiState,
            onCloseClick = ScreenCloseReference(viewModel),
            onMenuClick = MenuClickReference(viewModel),
            onStateClick = MainActionClickReference(viewModel),
            onPreviousQuestion = BackClickReference(viewModel),
            onAnswerSelected = AnswerSelectedReference(viewModel),
            onShowMoreBrands = ShowMoreBrandsReference(viewModel),
            onPriceFilterChange = PriceChangeReference(viewModel),
            onProductClick = ProductClickReference(viewModel),
            onShowComparison = ShowComparisonReference(viewModel),
            onClearComparison = ClearComparisonReference(viewModel),
            onProductComparisonActionClick = ProductComparisonActionReference(viewModel),
            onRemoveFromComparison = RemoveFromComparisonReference(viewModel),
            onShowAllInComparison = ShowAllInComparisonReference(viewModel),
            onProductShoppingListActionClick = ProductShoppingListActionReference(viewModel),
            onSendEmailRecommendations = SendEmailRecommendationsReference(viewModel),
            onRestartRecommendations = AssistantCloseReference(viewModel),
            onStartOver = ResetAssistantReference(viewModel),
            onPopupMenuItemClick = PopupMenuNavigationItemReference(viewModel),
            onClearUiMessage = ClearUiMessageReference(viewModel),
            onClearCommand = ClearCommandReference(viewModel),
            onResume = ResumeReference(viewModel)
        )
        HandleNavigationCommand(viewModel.commands, onNavigate = onNavigate)
    }
}

/**
 * Navigates to the destination registered above, so a categoryId of "a1" becomes
 * EvdaLiaRoute("a1"); a null navOptions leaves the NavController's default options in place.
 */
fun NavController.navigateToAssistantCategory(
    categoryId: String,
    navOptions: NavOptions? = null
) {
    this.navigate(EvdaLiaRoute(categoryId), navOptions)
}
