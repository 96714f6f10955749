package pl.velvirix.feature.virtual_assistant

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.evdalia.state.EvdaLiaState
import app.evdalia.state.EvdaLiaUiState
import pl.velvirix.feature.virtual_assistant.composables.EvdaLiaLoading
import pl.velvirix.feature.virtual_assistant.composables.EvdaLiaNavigationSection
import pl.velvirix.feature.virtual_assistant.composables.EvdaLiaOnboarding
import pl.velvirix.feature.virtual_assistant.composables.EvdaLiaQuestion
import pl.velvirix.feature.virtual_assistant.composables.EvdaLiaRecommendations
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.OnList
import pl.velvirix.lib_ui_common.comparator.ComparatorFullDialog
import pl.velvirix.lib_ui_common.comparator.ProductAlreadyInComparatorDialog
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerType
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationSessionQuestionAnswerDto
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * The shopping assistant: its introduction, one guided question at a time with the step back and
 * on, then the recommended products with their list and comparison actions. The toolbar menu
 * offers the comparison and e-mailing the recommendations; messages show as snackbars.
 */
@Composable
fun EvdaLiaScreen(
    uiState: EvdaLiaUiState,
    onCloseClick: () -> Unit,
    onMenuClick: (PopupMenuCoordinates?) -> Unit,
    onStateClick: (EvdaLiaState) -> Unit,
    onPreviousQuestion: (EvdaLiaState) -> Unit,
    onAnswerSelected: (RecommendationSessionQuestionAnswerDto, RecommendationQuestionAnswerType) -> Unit,
    onShowMoreBrands: () -> Unit,
    onPriceFilterChange: (TextFieldValue) -> Unit,
    onProductClick: (String) -> Unit,
    onShowComparison: () -> Unit,
    onClearComparison: () -> Unit,
    onProductComparisonActionClick: (String) -> Unit,
    onRemoveFromComparison: (String) -> Unit,
    onShowAllInComparison: () -> Unit,
    onProductShoppingListActionClick: (String, OnList) -> Unit,
    onSendEmailRecommendations: () -> Unit,
    onRestartRecommendations: () -> Unit,
    onStartOver: () -> Unit,
    onPopupMenuItemClick: (PopupMenuNavigationItem) -> Unit,
    onClearUiMessage: () -> Unit,
    onClearCommand: () -> Unit,
    onResume: () -> Unit,
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val state = uiState.evdaLiaState

    Scaffold(
        topBar = {
            Box {
                TitledToolbar(
                    title = stringResource(R.string.virtual_assistant_title),
                    navigationIcon = ToolbarNavigationIcon.Back(onClick = onCloseClick),
                    actions = if (state is EvdaLiaState.Recommendations) {
                        listOf(ToolbarActionIcon.Menu(onClick = { onMenuClick(null) }))
                    } else {
                        emptyList()
                    },
                )
                val command = uiState.command
                DropdownMenu(
                    expanded = command is EvdaLiaViewModel.PopupState.ShowMenu,
                    onDismissRequest = onClearCommand,
                ) {
                    (command as? EvdaLiaViewModel.PopupState.ShowMenu)?.items?.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(item.text.resolve(context)) },
                            onClick = { onPopupMenuItemClick(item) },
                        )
                    }
                }
            }
        },
        containerColor = XDTheme.colors.background,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            LoadingBar(uiState.loading)
            Box(Modifier.weight(1f)) {
                when (state) {
                    EvdaLiaState.Initial -> EvdaLiaLoading()
                    EvdaLiaState.Idle -> EvdaLiaOnboarding()
                    is EvdaLiaState.Question -> EvdaLiaQuestion(
                        state = state,
                        onAnswerSelected = onAnswerSelected,
                        onShowMoreBrands = onShowMoreBrands,
                        onPriceChange = onPriceFilterChange,
                    )
                    is EvdaLiaState.Recommendations -> EvdaLiaRecommendations(
                        state = state,
                        onProductClick = onProductClick,
                        onProductComparisonActionClick = onProductComparisonActionClick,
                        onProductShoppingListActionClick = onProductShoppingListActionClick,
                        onShowAllInComparison = onShowAllInComparison,
                        onSendEmailRecommendations = onSendEmailRecommendations,
                        onCloseRecommendations = onRestartRecommendations,
                        onResetAssistant = onStartOver,
                    )
                }
            }
            if (state == EvdaLiaState.Idle || state is EvdaLiaState.Question) {
                EvdaLiaNavigationSection(
                    state = state,
                    isMainActionEnabled = !uiState.loading && when (state) {
                        is EvdaLiaState.Question ->
                            if (state.question.answerType == RecommendationQuestionAnswerType.PriceRange) {
                                state.priceInputData.text.text.isNotEmpty()
                            } else {
                                state.selectedAnswerIds.isNotEmpty()
                            }
                        else -> true
                    },
                    onMainActionClick = onStateClick,
                    onBackClick = onPreviousQuestion,
                )
            }
        }
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            modifier = Modifier.padding(padding),
            onDismiss = {
                onClearUiMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarHostState,
            onMessage = { onClearUiMessage() },
        )
    }

    when (val command = uiState.command) {
        is EvdaLiaViewModel.PopupState.ShowProductAlreadyInComparatorDialog -> ProductAlreadyInComparatorDialog(
            onDismiss = onClearCommand,
            onPrimaryActionButtonClick = {
                onRemoveFromComparison(command.productId)
                onClearCommand()
            },
            onSecondaryActionButton = {
                onShowComparison()
                onClearCommand()
            },
            onTertiaryActionButton = onClearCommand,
        )
        EvdaLiaViewModel.PopupState.ShowComparatorFullDialog -> ComparatorFullDialog(
            onDismiss = onClearCommand,
            onPrimaryActionButtonClick = {
                onShowComparison()
                onClearCommand()
            },
            onSecondaryActionButton = {
                onClearComparison()
                onClearCommand()
            },
            tertiaryActionButton = onClearCommand,
        )
        else -> Unit
    }

    ComposableLifecycle(onResume = onResume)
}
