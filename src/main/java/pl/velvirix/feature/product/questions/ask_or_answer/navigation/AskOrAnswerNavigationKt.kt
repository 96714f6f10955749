package pl.velvirix.feature.product.questions.ask_or_answer.navigation

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.questions.ask_or_answer.AskOrAnswerScreen
import pl.velvirix.feature.product.questions.ask_or_answer.AskOrAnswerViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType

public fun NavGraphBuilder.askOrAnswerScreen(
    onNavigate: (Any) -> Unit,
    onSetFragmentResult: (String, Bundle) -> Unit,
) {
    // viewType is read from the route both for the view model and for the screen.
    composable<AskOrAnswerRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<AskOrAnswerRoute>()
        // The route data is handed to the view model as injection parameters.
        val viewModel = koinViewModel<AskOrAnswerViewModel>(
            parameters = { parametersOf(route.viewType, route.productSimpleData, route.questionId) },
        )
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.viewState.collectAsStateWithLifecycle()

        AskOrAnswerScreen(
            uiState = uiState,
            viewType = route.viewType,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onActionClick = viewModel::onActionClick,
            onRegulationsClick = viewModel::onRegulationsClick,
            onQuestionExpandClick = viewModel::onQuestionExpandClick,
            onContentChange = viewModel::onContentChange,
            onContentFocusChange = viewModel::onContentFocusChange,
            onNameChange = viewModel::onNameChange,
            onNameFocusChange = viewModel::onNameFocusChange,
            onEmailChange = viewModel::onEmailChange,
            onEmailFocusChange = viewModel::onEmailFocusChange,
            onPersonalDataNoticeClick = viewModel::onPersonalDataNoticeClick,
            onUIMessageShown = viewModel::clearUIMessage,
            onCommandHandled = viewModel::onCommandHandled,
            onSetFragmentResult = onSetFragmentResult,
            onPrivacyPolicyClick = viewModel::onPrivacyPolicyClick,
            onThankYouForRequestDialogDismissed = viewModel::onThankYouForRequestDialogDismissed,
        )

        // Navigation commands from the view model go to the caller's onNavigate, so this screen
        // does not drive the NavController itself.
        HandleNavigationCommand(
            navigationFlow = viewModel.commands,
            navigate = onNavigate,
        )
    }
}

public fun NavController.navigateToAskOrAnswer(
    viewType: AskOrAnswerViewType,
    productBasicData: ProductBasicData,
    questionProductId: String,
    navOptions: NavOptions? = null,
) {
    // The question id parameter is stored as the route's questionId and the product data as
    // productSimpleData, so the names differ between this call and the route.
    navigate(AskOrAnswerRoute(viewType = viewType, productSimpleData = productBasicData, questionId = questionProductId), navOptions)
}
