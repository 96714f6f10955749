/*
 * Registers the ask-or-answer destination in a navigation graph and offers a helper that navigates
 * to it with typed route data. When the destination opens, it reads the route back from the back
 * stack entry. It builds the view model from the route's values, collects its UI state and binds
 * each screen callback to a view model method. It also hands the view model's command flow to the
 * caller's navigation handler. Both functions share AskOrAnswerRoute, so a field added to it must
 * be supplied by the navigate helper.
 */
package pl.velvirix.feature.product.questions.ask_or_answer.navigation

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import navigation.serializableNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.questions.ask_or_answer.AskOrAnswerScreen
import pl.velvirix.feature.product.questions.ask_or_answer.AskOrAnswerViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType

/**
 * onSetFragmentResult is not used here directly; it reaches the screen as sendResult.
 */
public fun NavGraphBuilder.askOrAnswerScreen(
    onNavigate: (Any) -> Unit,
    onSetFragmentResult: (String, Any?) -> Unit,
) {
    // AskOrAnswerViewType and ProductBasicData are not built-in navigation argument types, so each
    // needs a serializable NavType here or encoding the route fails.
    composable<AskOrAnswerRoute>(
        typeMap = mapOf(
            typeOf<AskOrAnswerViewType>() to serializableNavType<AskOrAnswerViewType>(),
            typeOf<ProductBasicData>() to serializableNavType<ProductBasicData>(),
        ),
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<AskOrAnswerRoute>()
        // The route data is handed to the view model as injection parameters.
        val viewModel = koinViewModel<AskOrAnswerViewModel>(
            parameters = { parametersOf(route.viewType, route.productBasicData, route.questionProductId) },
        )
        // Collection pauses while the lifecycle is below STARTED, so state updates are not drawn
        // off-screen.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // flagType is taken from the route rather than from uiState, so it stays fixed for this
        // back stack entry.
        AskOrAnswerScreen(
            state = uiState,
            flagType = route.viewType,
            onToolbarNavigationIconClick = viewModel::navigateBack,
            onActionClick = viewModel::onActionClick,
            onRegulationsClick = viewModel::openRegulations,
            onQuestionExpandClick = viewModel::onResetSending,
            onContentChanged = viewModel::onContentChanged,
            onContentFocusChanged = viewModel::onContentFocusChanged,
            onNameChanged = viewModel::onNameChanged,
            onNameFocusChanged = viewModel::onNameFocusChanged,
            onEmailChanged = viewModel::onEmailChanged,
            onEmailFocusChanged = viewModel::onEmailFocusChanged,
            onPersonalDataButtonClicked = viewModel::openPrivacyPolicy,
            onUIMessageShown = viewModel::clearUiMessage,
            onCommandHandled = viewModel::clearCommand,
            sendResult = onSetFragmentResult,
            onRequestSentConfirmationDialogDismiss = viewModel::onDialogDismissed,
        )

        HandleNavigationCommand(
            navigationCommandFlow = viewModel.commands,
            onNavigate = onNavigate,
        )
    }
}

public fun NavController.navigateToAskOrAnswer(
    viewType: AskOrAnswerViewType,
    productBasicData: ProductBasicData,
    questionProductId: String,
    navOptions: NavOptions? = null,
) {
    // A null navOptions keeps the controller's default navigation behaviour.
    navigate(AskOrAnswerRoute(viewType = viewType, productBasicData = productBasicData, questionProductId = questionProductId), navOptions)
}
