package pl.velvirix.ui.feature.box

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.box.box_notifications_drawer.BoxNotificationsDrawerType
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.feature.box.common.BoxNotificationsSection
import pl.velvirix.ui.feature.box.common.BoxPromotion
import pl.velvirix.ui.feature.box.common.BoxRecentlyDrawnPromotions
import pl.velvirix.ui.feature.box.common.BoxRegulationPanel
import pl.velvirix.ui.feature.box.common.DrawnPromotionCategory
import pl.velvirix.ui.feature.box.common.composables.BestDiscount
import pl.velvirix.ui.feature.box.common.composables.BoxPotentialPromotion
import pl.velvirix.ui.feature.box.common.composables.BoxStatistics
import pl.velvirix.ui.feature.box.common.composables.DrawnPromotion

/**
 * The box dashboard: the boxes to open, the user's drawn promotions, the promotions to draw, the
 * best discount and recently drawn promotions, statistics, the notifications section and the
 * regulations. Data is (re)loaded each time the screen resumes; the view model's events for
 * notification permissions and drawers are handed to the caller once and then cleared.
 */
@Composable
fun BoxScreen(
    state: BoxUiState,
    onRefreshRequested: () -> Unit,
    onPromotionsListCardClick: () -> Unit,
    onCloseClick: () -> Unit,
    onConnectionRetryClick: () -> Unit,
    onBoxDetailsClick: (BoxUiState.BoxData) -> Unit,
    onBoxDetailsCardClick: (BoxUiState.BoxData) -> Unit,
    onBoxDetailsButtonClick: (BoxUiState.BoxData) -> Unit,
    onBoxDetailsPageChange: (BoxUiState.BoxData) -> Unit,
    onPromotionCardClick: (PromotionData) -> Unit,
    onRunoutCardShown: (PromotionData, Boolean) -> Unit,
    onRunoutCardClick: (BoxPotentialPromotion) -> Unit,
    onRunoutHeaderClick: () -> Unit,
    onRunoutHistoricalClick: (DrawnPromotion) -> Unit,
    onPromotionsListPromotionClick: (DrawnPromotionCategory) -> Unit,
    onPromotionsListNotificationsClick: () -> Unit,
    onPromotionsListCardShown: (BoxPromotionVariant, Boolean) -> Unit,
    onRegulationsCardClick: () -> Unit,
    onFooterRegulationsCardClick: () -> Unit,
    onBack: () -> Unit,
    onDismissMessage: () -> Unit,
    onHeroCardShown: () -> Unit,
    onPromotionsCardShown: () -> Unit,
    onRunoutCardShownFromHero: () -> Unit,
    onRegulationsCardShown: () -> Unit,
    onNotificationPermissionRequestShown: () -> Unit,
    onFooterRegulationsCardShown: () -> Unit,
    requestPostNotificationsPermission: () -> Unit,
    launchNotificationSettings: () -> Unit,
    onNotificationsConfirmed: (BoxNotificationsDrawerType) -> Unit,
    clearPendingEvent: () -> Unit,
    onRetryClick: () -> Unit,
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Each event is handed on once and then cleared in the view model.
    LaunchedEffect(state.command) {
        when (val command = state.command) {
            BoxViewModel.BoxEvent.AskNotificationPermission -> requestPostNotificationsPermission()
            BoxViewModel.BoxEvent.OpenSystemNotificationSettings -> launchNotificationSettings()
            is BoxViewModel.BoxEvent.HandleNavigateToBoxNotificationsDrawerType ->
                onNotificationsConfirmed(command.type)
            BoxViewModel.BoxEvent.ShowYouCanAlwaysChangeBoxNotificationsSettingsDialog ->
                snackbarHostState.showSnackbar(context.getString(R.string.box_notifications_section_content))
            null -> return@LaunchedEffect
        }
        clearPendingEvent()
    }

    Scaffold(
        topBar = {
            TitledToolbar(
                title = stringResource(R.string.box_header),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onBack),
                actions = listOf(ToolbarActionIcon.Info(onClick = onPromotionsListCardClick)),
            )
        },
        containerColor = XDTheme.colors.background,
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            item(key = "boxes") {
                LaunchedEffect(Unit) { onHeroCardShown() }
                Column(Modifier.padding(16.dp)) {
                    state.boxWarning?.let { warning ->
                        Text(warning.resolve(context), color = XDTheme.colors.error)
                    }
                    if (!state.loading && state.showBoxesLoadingErrorSection) {
                        XDButton(
                            text = stringResource(R.string.retry),
                            onClick = onConnectionRetryClick,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
            items(state.boxes, key = { "box-${it.tag}" }) { box ->
                BoxTile(
                    box = box,
                    onClick = { onBoxDetailsClick(box) },
                    onSelect = { onBoxDetailsPageChange(box) },
                )
            }
            if (state.activePromotions.isNotEmpty()) {
                item(key = "promotionsShown") { LaunchedEffect(Unit) { onPromotionsCardShown() } }
                items(state.activePromotions, key = { "promotion-${it.tag}" }) { promotion ->
                    LaunchedEffect(promotion.tag) { onRunoutCardShown(promotion, true) }
                    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                        BoxPromotion(
                            boxPromotionVariant = promotion.boxPromotionVariant,
                            imageUrl = promotion.photoUrl,
                            name = promotion.name,
                            boxPromotionGain = promotion.regularPriceData,
                            minPrice = promotion.minPriceData,
                            price = promotion.price,
                            promotionEndDate = promotion.endDate,
                            onClick = { onPromotionCardClick(promotion) },
                            status = promotion.status,
                            rating = promotion.rating,
                            ratingCount = promotion.ratingCount,
                        )
                    }
                }
            }
            if (state.potentialPromotions.isNotEmpty()) {
                item(key = "potentialPromotions") {
                    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            stringResource(R.string.box_potential_promotions),
                            fontWeight = FontWeight.Bold,
                            color = XDTheme.colors.textPrimary,
                            modifier = Modifier.weight(1f),
                        )
                        XDButton(
                            text = stringResource(R.string.box_potential_promotions_see_more),
                            onClick = onRunoutHeaderClick,
                            variant = XDButton.Variant.Secondary,
                        )
                    }
                }
                items(state.potentialPromotions, key = { "potential-${it.id}" }) { promotion ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable { onRunoutCardClick(promotion) }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                    ) {
                        Text(promotion.name, color = XDTheme.colors.textPrimary, modifier = Modifier.weight(1f))
                        Text(promotion.price.resolve(context), color = XDTheme.colors.textPrimary)
                    }
                }
            }
            state.bestDiscountItem?.let { bestDiscount ->
                item(key = "bestDiscount") {
                    BestDiscount(promotion = bestDiscount, onPromotionClick = onRunoutHistoricalClick)
                }
            }
            state.recentlyDrawnPromotions?.let { recentlyDrawn ->
                item(key = "recentlyDrawnPromotions") {
                    LaunchedEffect(Unit) { onRunoutCardShownFromHero() }
                    BoxRecentlyDrawnPromotions(
                        promotionCategories = recentlyDrawn.categories,
                        promotions = recentlyDrawn.promotions,
                        onPromotionCategoryClick = onPromotionsListPromotionClick,
                        onPromotionClick = onRunoutHistoricalClick,
                        onShowMorePromotionsClick = onPromotionsListNotificationsClick,
                        isLoading = state.loading,
                        onBoxRecentlyDrawnPromotionSeen = onPromotionsListCardShown,
                        showLoading = state.refreshing,
                    )
                }
            }
            state.boxStatistics?.let { statistics ->
                item(key = "statistics") {
                    LaunchedEffect(Unit) { onRegulationsCardShown() }
                    BoxStatistics(data = statistics)
                }
            }
            if (state.showBoxNotificationsSection) {
                item(key = "notifications") {
                    LaunchedEffect(Unit) { onNotificationPermissionRequestShown() }
                    BoxNotificationsSection(onButtonClick = onRegulationsCardClick)
                }
            }
            item(key = "regulations") {
                LaunchedEffect(Unit) { onFooterRegulationsCardShown() }
                BoxRegulationPanel(onClick = onFooterRegulationsCardClick)
            }
        }
        LoadingBar(state.loading, Modifier.padding(padding))
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            modifier = Modifier.padding(padding),
            onDismiss = {
                onDismissMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )
        HandleMessage(
            message = state.uiMessage,
            snackbarHostState = snackbarHostState,
            onMessage = { onDismissMessage() },
        )
    }

    ComposableLifecycle(onResume = onRetryClick)
}

/**
 * One box: its name, what it says about its next opening and its record discount, and the button
 * that opens it. Tapping the tile selects the box.
 */
@Composable
private fun BoxTile(box: BoxUiState.BoxData, onClick: () -> Unit, onSelect: () -> Unit) {
    val context = LocalContext.current
    val description = when (val boxDescription = box.description) {
        is BoxUiState.BoxData.BoxDataDescription.Text -> boxDescription.value.resolve(context)
        is BoxUiState.BoxData.BoxDataDescription.EndDate -> box.nextOpeningHour.orEmpty()
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .background(
                if (box.isSelected) XDTheme.colors.surfaceActive else XDTheme.colors.surface,
                RoundedCornerShape(12.dp),
            )
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(box.name, fontWeight = FontWeight.Bold, color = XDTheme.colors.textPrimary)
        }
        Text(description, color = XDTheme.colors.textSecondary)
        Text(box.gainText, color = XDTheme.colors.textPrimary)
        XDButton(
            text = stringResource(R.string.box_open_button),
            onClick = {
                onSelect()
                onClick()
            },
            modifier = Modifier.fillMaxWidth().testTag(box.testTag ?: "box-${box.tag}"),
        )
    }
}
