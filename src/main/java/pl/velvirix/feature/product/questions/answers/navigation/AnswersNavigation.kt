/*
 * Registers the answers destination in a Compose navigation graph and offers a typed way to open
 * it. navigateToAnswers packs product, question, question product id and a hot-shot flag into an
 * AnswersRoute; the destination decodes that route, gives the first three values to a Koin-built
 * AnswersViewModel and renders AnswersScreen from its UI state. Screen actions call view model
 * methods, and the view model's command flow goes to HandleNavigationCommand with the caller's
 * onNavigate.
 */
package pl.velvirix.feature.product.questions.answers.navigation

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import navigation.serializableNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.questions.answers.AnswersScreen
import pl.velvirix.feature.product.questions.answers.AnswersViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData

fun NavGraphBuilder.answersScreen(
    onNavigate: (Any) -> Unit,
    onSetFragmentResult: (String, Any?) -> Unit,
) {
    // Type-safe routes need a NavType for each non-primitive property, so toRoute can rebuild
    // these two types only because they appear in this map.
    composable<AnswersRoute>(
        // Route arguments of these types are passed as JSON strings
        typeMap = mapOf(
            typeOf<ProductBasicData>() to serializableNavType<ProductBasicData>(),
            typeOf<ProductQuestionData>() to serializableNavType<ProductQuestionData>(),
        ),
    ) { backStackEntry: NavBackStackEntry ->
        val route = backStackEntry.toRoute<AnswersRoute>()
        // The lambda runs only when the view model is first created for this back stack entry, and
        // Koin matches the three parameters by position, so their order must match the view model
        // definition.
        val viewModel = koinViewModel<AnswersViewModel> {
            parametersOf(
                route.productBasicData,
                route.questionData,
                route.questionProductId,
            )
        }
        // Collection pauses while the lifecycle is below STARTED, and the state keeps its last
        // value.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // forHotShot never reaches the view model and only decides whether the footer is hidden.
        AnswersScreen(
            uiState = state,
            hideFooter = route.forHotShot,
            onBack = viewModel::requestRefreshQuestions,
            onAnswerClick = viewModel::navigateToAnswer,
            clearUIMessage = viewModel::clearUiMessage,
            fetchMoreAnswers = viewModel::fetchMoreAnswers,
            onNavigateBack = viewModel::onBackClick,
            clearCommand = viewModel::clearRefreshRequest,
            onQuestionExpandClick = viewModel::toggleQuestionLoading,
            onQuestionVoteUpClick = viewModel::onQuestionUpVote,
            onQuestionVoteDownClick = viewModel::onQuestionDownVote,
            onAnswerExpandClick = viewModel::toggleAnswerLoading,
            onAnswerVoteUpClick = viewModel::onAnswerUpVote,
            onAnswerVoteDownClick = viewModel::onAnswerDownVote,
            onSetFragmentResult = onSetFragmentResult,
        )
        HandleNavigationCommand(
            navigationCommandFlow = viewModel.commands,
            onNavigate = onNavigate,
        )
    }
}

/**
 * A null navOptions navigates with default behaviour.
 */
fun NavController.navigateToAnswers(
    productBasicData: ProductBasicData,
    questionData: ProductQuestionData,
    questionProductId: String,
    forHotShot: Boolean,
    navOptions: NavOptions? = null,
) {
    navigate(
        AnswersRoute(productBasicData, questionData, questionProductId, forHotShot),
        navOptions,
    )
}
