/*
 * Connects a product's questions screen to Compose Navigation. One extension pushes a typed route
 * carrying the product data and a flag. The other registers the destination, rebuilds the route
 * from the back stack entry, and creates a Koin view model from its values. It then renders the
 * screen from the view model's state and passes the view model's commands to the host's navigation
 * callback.
 */
package pl.velvirix.feature.product.questions.navigation

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import navigation.serializableNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.questions.QuestionsScreen
import pl.velvirix.feature.product.questions.QuestionsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.product.model.ProductBasicData

/**
 * Navigates to the questions screen of the given product.
 */
fun NavController.addQuestionsGraph(
    productBasicData: ProductBasicData,
    isEWallet: Boolean,
    navOptions: NavOptions? = null,
    ) {
    // isEWallet fills the route's second argument, which the destination reads back as forHotShot.
    navigate(QuestionsRoute(productBasicData, isEWallet), navOptions)
}

/**
 * Registers the questions screen destination in the navigation graph.
 */
fun NavGraphBuilder.questionsScreen(
    onNavigate: (NavigationCommand) -> Unit,
    onSetFragmentResult: (String, Any?) -> Unit,
) {
    // The type map pairs ProductBasicData with serializableNavType so this custom type can be
    // stored in, and restored from, the route's arguments.
    composable<QuestionsRoute>(
        typeMap = mapOf(typeOf<ProductBasicData>() to serializableNavType<ProductBasicData>()),
    ) { backStackEntry ->
        val route: QuestionsRoute = backStackEntry.toRoute()
        // With no ViewModelStoreOwner, checkNotNull throws IllegalStateException with this
        // message; the route's values reach the view model through Koin's parametersOf.
        val viewModel: QuestionsViewModel = koinViewModel(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        ) { parametersOf(route.productBasicData, route.forHotShot) }
        // State is collected only while the lifecycle is at least STARTED.
        val screen by viewModel.uiState.collectAsStateWithLifecycle()
        // The arguments are positional, so their order must match QuestionsScreen's parameter
        // order.
        QuestionsScreen(
            screen,
            viewModel::hideSheet,
            viewModel::onAskQuestion,
            viewModel::openFilterSheet,
            viewModel::onFilterSelected,
            viewModel::onQuestionClick,
            viewModel::toggleAnswerExpanded,
            viewModel::toggleQuestionExpanded,
            viewModel::voteUpAnswer,
            viewModel::voteDownAnswer,
            viewModel::voteUp,
            viewModel::voteDown,
            viewModel::selectFilter,
            viewModel::toggleFilterEnabled,
            viewModel::resetFilters,
            viewModel::clearUiMessage,
            { viewModel.fetchMoreQuestions() },
            viewModel::onBackClick,
            viewModel::clearSheetState,
            onSetFragmentResult
        )
        // The view model's commands are handed over with onNavigate, so its navigation requests
        // reach the host.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
