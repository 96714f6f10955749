/*
 * Drives the box dashboard screen by loading boxes, drawn promotions, widget promotions,
 * statistics and recently drawn items from BoxRepository into separate MutableStateFlows, then
 * combining them with message, event and selection state into one BoxUiState StateFlow. User
 * actions mostly become navigation commands, analytics events, or one-shot BoxEvent values that
 * the UI must reset with clearPendingEvent. A collector started in init watches boxes and drawn
 * promotions and restarts a countdown to the earliest expiry, which refetches boxes when it runs.
 * The same collector compares server time with the device clock to show a wrong-time warning. Box
 * results also decide whether to offer a notification or exact-alarm prompt and whether to
 * schedule box alarms.
 */
package pl.velvirix.ui.feature.box

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.delivery.DateFormats
import app.display.PriceFormatter
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.EnumMap
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_analytics.model.AnalyticsBoxDashboardSection
import pl.velvirix.lib_analytics.model.AnalyticsBoxElementSection
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_repository.common.RegulationsFetchingException
import pl.velvirix.lib_service.model.Box
import pl.velvirix.lib_service.model.BoxLastRolledItem
import pl.velvirix.lib_service.model.BoxRarityType
import pl.velvirix.lib_service.model.SaleStatus
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.box.ExactAlarmPermission
import pl.velvirix.lib_ui_common.box.NotificationsEnabledChecker
import pl.velvirix.lib_ui_common.box.box_notifications_drawer.BoxNotificationsDrawerType
import pl.velvirix.lib_ui_common.box.toBoxVariant
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.lib_ui_common.box.toAnalyticsRarity
import pl.velvirix.lib_ui_common.box.toBoxPromotionGain
import pl.velvirix.lib_ui_common.box.toPromotionStatus
import pl.velvirix.lib_ui_common.box.toPromotionVariant
import pl.velvirix.lib_ui_common.box_alarms.BoxAlarmsManager
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.common.util.startTimer
import pl.velvirix.ui.feature.box.common.DrawnPromotionCategory
import pl.velvirix.ui.feature.box.common.describe
import pl.velvirix.ui.feature.box.common.toBoxSummaryState
import pl.velvirix.ui.feature.box.common.toLastRolledUi
import pl.velvirix.ui.feature.box.common.toPromotionUi
import pl.velvirix.ui.feature.box.common.composables.BoxPotentialPromotion
import pl.velvirix.ui.feature.box.common.composables.DrawnPromotion
import pl.velvirix.ui.feature.box.opening_box.OpeningBoxViewModel
import app.box.price.BoxPriceData

/**
 * promotionTimerDispatcher and nowProvider default to Dispatchers.Default and Clock.DEFAULT, so
 * callers can replace them. serverTimeDeviationThresholdMillis sets how far, in milliseconds, the
 * fetched server time may differ from nowProvider before the wrong-time warning appears.
 */
class BoxViewModel internal constructor(
    private val globalParametersRepository: GlobalParametersRepository,
    private val boxRepository: BoxRepository,
    private val sessionManager: SessionManager,
    private val timeRepository: TimeRepository,
    private val promotionTimerDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val nowProvider: Clock = Clock.DEFAULT,
    private val serverTimeDeviationThresholdMillis: Long,
    private val analyticsEvents: AnalyticsEvents,
    private val boxNotificationsPermissionHelper: NotificationsEnabledChecker,
    private val buildVersionProvider: BuildVersionChecker,
    private val boxExactAlarmsPermissionHelper: ExactAlarmPermission,
    private val errorReporter: ErrorHandler,
    private val boxAlarmsManager: BoxAlarmsManager,
    private val priceFormatter: PriceFormatter,
    private val globalMessageDispatcher: UiEventBus,
    private val dateFormatter: DateFormats,
) : NavigationViewModel() {

    /**
     * Holds the single running countdown; startPromotionTimerForBoxes cancels it before starting a
     * new one, and onCleared cancels it.
     */
    private var promotionTimerJob: Job? = null
    /**
     * Deepest dashboard section reached since the last onDashboardLeft, ranked by sectionOrder;
     * null means nothing has been seen yet.
     */
    private var lastDashboardSection: AnalyticsBoxDashboardSection? = null

    /**
     * Variant selected before recently drawn items arrive; refreshRecentlyDrawnPromotions may
     * replace it if Legendary is not among the loaded groups.
     */
    private val defaultPromotionVariant = BoxPromotionVariant.Legendary
    private val boxesState = MutableStateFlow(BoxRepository.BoxesSummary(emptyList(), null))
    private val drawnPromotionsState = MutableStateFlow(emptyList<BoxRepository.DetailedRolledItem>())
    private val messageState = MutableStateFlow<UIMessage?>(null)
    /**
     * Starts at the device time and is overwritten by the server time on each boxes refresh. If
     * fetching server time fails, the last value stays in place.
     */
    private val nowState = MutableStateFlow(nowProvider.now())
    private val timeWarningState = MutableStateFlow<DeferrableString?>(null)
    private val notificationsEnabledState = MutableStateFlow(false)
    /**
     * One-shot UI command. Because StateFlow skips values equal to the current one, the same data
     * object is not delivered again until clearPendingEvent sets it back to null.
     */
    private val eventState = MutableStateFlow<BoxEvent?>(null)
    private val selectedBoxIdState = MutableStateFlow<Int?>(null)
    private val selectedPromotionVariantState = MutableStateFlow(defaultPromotionVariant)
    /**
     * Recently drawn items grouped by variant, in the order the repository returns them; sorting
     * happens only when the UI state is built.
     */
    private val promotionsState = MutableStateFlow<List<Pair<BoxPromotionVariant, List<BoxLastRolledItem>>>>(emptyList())
    private val yourDrawnBoxesState = MutableStateFlow(emptyList<BoxPotentialPromotion>())
    private val lastDrawnState = MutableStateFlow<BoxRepository.BoxStatistics?>(null)
    private val isLoadingState = MutableStateFlow(false)
    /**
     * Nothing shown here changes this counter, so the refreshing flag derived from it stays false
     * unless other code increments it.
     */
    private val refreshCounterState = MutableStateFlow(0)

    /**
     * Box ids whose drawn promotion has already been logged as viewed. Neither map is cleared, so
     * each key is logged at most once per ViewModel.
     */
    private var shownYourDrawnBoxIds = HashMap<Int, Boolean>()
    private var shownLastDrawnVariants = EnumMap<BoxPromotionVariant, Boolean>(BoxPromotionVariant::class.java)

    /**
     * The lambda receives the sources in the order listed, so the fourth value comes from the
     * inherited isLoading flow, the thirteenth from isLoadingState, and the fourteenth is the
     * refresh counter mapped to a Boolean. Reordering the sources without reordering the
     * parameters would silently swap fields.
     */
    val uiState: StateFlow<BoxUiState> =
            Flows.combineLatest(
                boxesState,
                drawnPromotionsState,
                messageState,
                isLoading,
                timeWarningState,
                eventState,
                notificationsEnabledState,
                selectedBoxIdState,
                selectedPromotionVariantState,
                yourDrawnBoxesState,
                promotionsState,
                lastDrawnState,
                isLoadingState,
                refreshCounterState.map { it > 0 },
            ) { boxesSummary, drawnPromotions, message, loading, timeWarning, event, notificationsEnabled,
                selectedBoxId, selectedVariant, yourDrawnBoxes, recentlyDrawnPromotions, statistics,
                isNotificationsConnectionError, isRefreshing ->
                BoxUiState(
                    boxes = boxesSummary.boxes.map { box ->
                        BoxUiState.BoxData(
                            name = box.name,
                            description = boxesSummary.openedBoxText
                                ?.takeIf { box.hasCustomerOpenedBox }
                                ?.toDeferrableString()
                                ?.let { BoxUiState.BoxData.BoxDataDescription.Text(it) }
                                ?: box.nextBoxOpeningPossibleDate?.let { BoxUiState.BoxData.BoxDataDescription.EndDate(it) }
                                ?: BoxUiState.BoxData.BoxDataDescription.Text(box.boxId.toBoxVariant().describe()),
                            gainText = box.recordDiscountText,
                            hasCustomerOpenedBox = box.hasCustomerOpenedBox,
                            hasActiveRolledItem = drawnPromotions.any { it.boxId == box.boxId },
                            nextOpeningHour = box.nextBoxOpeningPossibleDate?.let { dateFormatter.dateCompact.format(it) },
                            boxVariant = box.boxId.toBoxVariant(),
                            isSelected = selectedBoxId == box.boxId,
                            tag = box.boxId,
                            testTag = if (box.boxId == 1) "btn_standard_box" else null,
                        )
                    },
                    activePromotions = drawnPromotions
                        .filter { it.saleStatus != SaleStatus.Bought }
                        .map { promotion ->
                            val variant = promotion.boxRarity.boxRarityType.toPromotionVariant()
                            PromotionData(
                                boxPromotionVariant = variant,
                                rarityName = promotion.boxRarity.name.takeIf { variant != BoxPromotionVariant.Standard },
                                photoUrl = promotion.productPhotoUrl,
                                categoryName = promotion.categoryNameSingular,
                                name = promotion.productName,
                                rating = promotion.rating,
                                ratingCount = promotion.ratingCount,
                                regularPriceData = BoxPriceData(
                                    priceText = priceFormatter.formatPrice(promotion.catalogPrice),
                                    promotionGain = promotion.boxPromotionGain?.toBoxPromotionGain(),
                                ),
                                minPriceData = promotion.omnibusPrice?.let {
                                    BoxPriceData(
                                        priceText = priceFormatter.formatPrice(it),
                                        promotionGain = promotion.regularPromotionGain?.toBoxPromotionGain(),
                                    )
                                },
                                price = priceFormatter.formatPrice(promotion.boxPrice),
                                priceValue = promotion.boxPrice,
                                endDate = promotion.endDate,
                                status = promotion.saleStatus.toPromotionStatus(),
                                tag = PromotionDataTag(
                                    boxId = promotion.boxId,
                                    promotionId = promotion.boxItemRolledResourceId,
                                    boxPromotionVariant = variant,
                                    productId = promotion.productId,
                                ),
                            )
                        },
                    uiMessage = message,
                    loading = loading,
                    refreshing = isRefreshing,
                    showBoxNotificationsSection = notificationsEnabled,
                    boxWarning = timeWarning,
                    command = event,
                    potentialPromotions = yourDrawnBoxes,
                    recentlyDrawnPromotions = recentlyDrawnPromotions.buildPromotionCategoriesState(selectedVariant),
                    bestDiscountItem = statistics
                        ?.boxBestDiscountItem
                        ?.toPromotionUi(priceFormatter),
                    boxStatistics = statistics?.toBoxSummaryState(),
                    showBoxesLoadingErrorSection = isNotificationsConnectionError,
                )
            }.stateInScope(BoxUiState.EMPTY)

    /**
     * Only the expiry and clock-check collector starts here; data loads run when
     * onRefreshRequested, onRetryNotifications or onConnectionErrorSectionButtonClick call
     * refreshAllData.
     */
    init {
        setupTimerUpdates()
    }

    fun onRefreshRequested() {
        refreshAllData(fromUser = true)
    }

    /**
     * The timer job is cancelled and dropped before the base class clears, so no countdown
     * callback schedules a refresh afterwards.
     */
    override fun onCleared() {
        promotionTimerJob?.cancel()
        promotionTimerJob = null
        super.onCleared()
    }

    fun clearMessage() {
        messageState.value = null
    }

    fun onRetryNotifications() {
        refreshAllData()
    }

    /**
     * Each branch picks the first match from newest platform to oldest. The Tiramisu level can ask
     * for the notification permission at runtime, O and later can open the system notification
     * settings screen, and older versions fall back to the in-app settings route.
     */
    fun onEnableNotificationsClick() {
        when {
            buildVersionProvider.isAtLeastTiramisu() -> eventState.value = BoxEvent.AskNotificationPermission
            buildVersionProvider.isAtLeastO() -> eventState.value = BoxEvent.OpenSystemNotificationSettings
            else -> emitCommand(NavigationRoutes.notificationsSettings().toNavArgs())
        }
    }

    fun onALLBoxesClick() {
        emitCommand(NavigationRoutes.potentialPromotions().toNavArgs())
    }

    /**
     * Logs the selection with the item's variant as location and list name, then opens the product
     * screen with that same location, so both analytics and navigation see one value.
     */
    fun onYourDrawnBoxClick(item: BoxPotentialPromotion) {
        val analyticsLocation = EventLocation.Box(item.boxPromotionVariant.toAnalyticsRarity().value)
        analyticsEvents.logSelectItem(
            product = AnalyticsProduct(
                null,
                null,
                null,
                null,
                id = item.id,
                name = item.name,
                price = item.priceValue,
                itemListName = analyticsLocation.location,
            ),
            location = analyticsLocation,
        )
        emitCommand(NavigationRoutes.product(ProductViewType.Product(item.id), analyticsLocation).toNavArgs())
    }

    fun onDiscountsShown() {
        updateDashboardSection(AnalyticsBoxDashboardSection.Discounts)
    }

    fun onPromotionsListClick() {
        emitCommand(NavigationRoutes.boxHowToUseDrawer().toNavArgs())
    }

    /**
     * The cast holds for every PromotionData built in uiState, because activePromotions always
     * sets a PromotionDataTag; any other tag would throw ClassCastException.
     */
    fun onPromotionDataClick(promotionData: PromotionData) {
        val tag = promotionData.tag as PromotionDataTag
        emitCommand(NavigationRoutes.boxContent(tag.boxId, tag.promotionId).toNavArgs())
    }

    fun onHeroShown() {
        updateDashboardSection(AnalyticsBoxDashboardSection.Hero)
    }

    fun onNotificationPermissionDenied() {
        messageState.value = R.string.notifications_permission_denied.snackbarFromResource()
    }

    fun onNotificationPermissionGranted() {
        messageState.value = R.string.notifications_permission_granted.snackbarFromResource()
    }

    /**
     * Returns the result of whichever analytics call runs: one event when the toggle is switched
     * on, another when it is switched off.
     */
    fun onNotificationsToggled(state: Boolean) = if (state) {
        analyticsEvents.logCheckoutStart()
    } else {
        analyticsEvents.logBannerShow()
    }

    fun onCloseClick() {
        emitCommand(NavigationCommand.CloseScreen)
    }

    fun clearPendingEvent() {
        eventState.value = null
    }

    /**
     * sendEvent runs inside viewModelScope, so it is dropped if the ViewModel is cleared first.
     */
    fun navigateToBoxNotificationsDrawer(boxNotificationsDrawerType: BoxNotificationsDrawerType) {
        viewModelScope.launch {
            globalMessageDispatcher.sendEvent(UiEvent.BoxNotificationsDrawerRouterHost(boxNotificationsDrawerType))
        }
    }

    fun onNotificationsShown() {
        updateDashboardSection(AnalyticsBoxDashboardSection.Notifications)
    }

    fun onRegulationsShown() {
        updateDashboardSection(AnalyticsBoxDashboardSection.Regulations)
    }

    /**
     * A present parameter becomes a successful URL that opens in an external view intent. A
     * missing parameter is turned into RegulationsFetchingException. On failure the error is
     * reported and the snackbar's action repeats this whole click.
     */
    fun onRegulationButtonClick() {
        viewModelScope.launch {
            globalParametersRepository.getParameter(GlobalParametersRepository.Parameter.BoxRegulationsUrl)
                .map {
                    when (it) {
                        is Some -> ResponseResult.Success(it.value)
                        is None -> throw RegulationsFetchingException
                    }
                }.onSuccess {
                    emitCommand(NavigationCommand.OpenActionViewIntentWithUrl(it))
                }.onFailure { throwable ->
                    errorReporter.handleError(throwable)
                    messageState.value =
                        throwable.snackbarFromThrowable(
                            action = { onRegulationButtonClick() },
                        )
                }
        }
    }

    /**
     * The when expression is exhaustive over BoxPromotionVariant, so adding a variant requires a
     * matching BoxRarityType mapping here before the code compiles.
     */
    fun onRarityButtonClick() {
        emitCommand(
            NavigationRoutes.recentlyDrawnPromotions(
                boxRarityType = when (selectedPromotionVariantState.value) {
                    BoxPromotionVariant.Standard -> BoxRarityType.Standard
                    BoxPromotionVariant.Unique -> BoxRarityType.Unique
                    BoxPromotionVariant.Legendary -> BoxRarityType.Legendary
                },
            ).toNavArgs(),
        )
    }

    fun onStatisticsShown() {
        updateDashboardSection(AnalyticsBoxDashboardSection.Statistics)
    }

    /**
     * Both this and onBoxDetailsRequested navigate to the box screen, unlike onBoxIdSelected,
     * which only changes the highlighted box.
     */
    fun onBoxSelected(boxData: BoxUiState.BoxData) {
        handleBoxClick(boxData)
    }

    fun onBoxDetailsRequested(boxData: BoxUiState.BoxData) {
        handleBoxClick(boxData)
    }

    fun onBackPressed() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * The expiry snackbar and a drawer event can both be set. The two prompt checks are mutually
     * exclusive: the notification prompt needs notifications off and the exact-alarm prompt needs
     * them on, so at most one drawer event results.
     */
    fun onOpeningResult(result: OpeningBoxViewModel.Command.SetFragmentResult) {
        val areNotificationsEnabled = boxNotificationsPermissionHelper.canShowNotifications()

        if (result.showPromotionEndMessage) {
            messageState.update { R.string.box_promotion_expired.snackbarFromResource() }
        }
        when {
            shouldShowNotificationPrompt(result.allBoxesOpened, areNotificationsEnabled) -> {
                eventState.update { BoxEvent.HandleNavigateToBoxNotificationsDrawerType(BoxNotificationsDrawerType.EnableBoxNotifications) }
            }

            shouldShowExactAlarmPrompt(result.allBoxesOpened, areNotificationsEnabled) -> {
                eventState.update { BoxEvent.HandleNavigateToBoxNotificationsDrawerType(BoxNotificationsDrawerType.EnableBoxExactAlarms) }
            }
        }
    }

    /**
     * The reassurance dialog appears only when the notifications drawer was closed without opening
     * system settings and the repository still reports notifications as not allowed; the
     * exact-alarm drawer never triggers it.
     */
    fun onNotificationsDrawerResult(openSystemSettings: Boolean, boxNotificationsDrawerType: BoxNotificationsDrawerType) {
        if (boxNotificationsDrawerType == BoxNotificationsDrawerType.EnableBoxNotifications && !openSystemSettings && !boxRepository.isNotificationsAllowed) {
            eventState.value = BoxEvent.ShowYouCanAlwaysChangeBoxNotificationsSettingsDialog
        }
    }

    /**
     * Reads the current loading flag once and refreshes only when it is false, so a tap during a
     * load does not start a second set of concurrent requests.
     */
    fun onConnectionErrorSectionButtonClick() {
        viewModelScope.launch {
            isLoading.firstAsResult().onSuccess { loading ->
                if (!loading) refreshAllData()
            }
        }
    }

    fun onPromotionVariantSelected(item: DrawnPromotionCategory) {
        selectedPromotionVariantState.value = item.boxPromotionVariant
    }

    /**
     * tag is always box.boxId for BoxData built in uiState, so the Int cast holds there. This
     * method and onBoxSelectedById only change the highlighted box and do not navigate.
     */
    fun onBoxIdSelected(boxData: BoxUiState.BoxData) {
        selectedBoxIdState.value = boxData.tag as Int
    }

    fun onBoxSelectedById(boxData: BoxUiState.BoxData) {
        selectedBoxIdState.value = boxData.tag as Int
    }

    /**
     * Hiding an item does nothing. The first visible report per variant logs one LastDrawnBox
     * view, and later reports for the same variant are ignored.
     */
    fun onPromotionShown(boxPromotionVariant: BoxPromotionVariant, visible: Boolean) {
        if (visible) {
            if (shownLastDrawnVariants[boxPromotionVariant] != true) {
                analyticsEvents.logBoxElementView(
                    section = AnalyticsBoxElementSection.LastDrawnBox,
                )
                shownLastDrawnVariants[boxPromotionVariant] = true
            }
        }
    }

    /**
     * Deduplication is by box id, not promotion id. For example, two visible promotions from box 3
     * log only the first; a later promotion from box 3 is never logged.
     */
    fun onYourDrawnPromotionShown(promotionData: PromotionData, visible: Boolean) {
        if (visible) {
            val tag = promotionData.tag as PromotionDataTag
            val boxId = tag.boxId
            if (shownYourDrawnBoxIds[boxId] != true) {
                analyticsEvents.logBoxElementSelect(
                    section = AnalyticsBoxElementSection.YourDrawnBox,
                    product = AnalyticsProduct(
                        null,
                        null,
                        null,
                        null,
                        id = tag.productId,
                        name = promotionData.name,
                        price = promotionData.priceValue,
                        itemListName = EventLocation.Box(tag.boxPromotionVariant.toAnalyticsRarity().value).location,
                    ),
                )
                shownYourDrawnBoxIds[boxId] = true
            }
        }
    }

    fun onLastDrawnShown() {
        updateDashboardSection(AnalyticsBoxDashboardSection.LastDrawn)
    }

    /**
     * Uses the fixed LastDrawnBox location for both the analytics item list and the product route,
     * with drawnPromotionId as the product id.
     */
    fun onLastDrawnBoxClick(item: DrawnPromotion) {
        val analyticsLocation = EventLocation.LastDrawnBox
        analyticsEvents.logSelectItem(
            product = AnalyticsProduct(
                null,
                null,
                null,
                null,
                id = item.drawnPromotionId,
                name = item.name,
                price = item.boxPrice,
                itemListName = analyticsLocation.location,
            ),
            location = analyticsLocation,
        )
        emitCommand(NavigationRoutes.product(ProductViewType.Product(item.drawnPromotionId), analyticsLocation).toNavArgs())
    }

    /**
     * Logs only the deepest section reached, then resets it so the next visit starts from scratch;
     * leaving without any section seen logs nothing.
     */
    fun onDashboardLeft() {
        lastDashboardSection?.let(analyticsEvents::logBoxDashboardView)
        lastDashboardSection = null
    }

    /**
     * Keeps the highest-ranked section. For example, Hero (0) then Statistics (3) stores
     * Statistics, and a later Discounts (1) is ignored because 1 is not greater than 3. The -1
     * default lets Hero win when nothing is stored.
     */
    private fun updateDashboardSection(section: AnalyticsBoxDashboardSection) {
        if ((lastDashboardSection?.sectionOrder() ?: -1) < section.sectionOrder()) {
            lastDashboardSection = section
        }
    }

    /**
     * The ranks follow the dashboard's top-to-bottom order; the exhaustive when forces a rank for
     * every new section constant.
     */
    private fun AnalyticsBoxDashboardSection.sectionOrder() = when (this) {
        AnalyticsBoxDashboardSection.Hero -> 0
        AnalyticsBoxDashboardSection.Discounts -> 1
        AnalyticsBoxDashboardSection.LastDrawn -> 2
        AnalyticsBoxDashboardSection.Statistics -> 3
        AnalyticsBoxDashboardSection.Notifications -> 4
        AnalyticsBoxDashboardSection.Regulations -> 5
    }

    private fun handleBoxClick(boxData: BoxUiState.BoxData) = navigateToBox(boxData.tag as Int)

    private fun navigateToBox(boxId: Int) {
        emitCommand(NavigationRoutes.boxById(boxId).toNavArgs())
    }

    /**
     * Only the widget, drawn-box, statistics and box loads receive fromUser; recently drawn
     * promotions reload the same way whatever the trigger.
     */
    private fun refreshAllData(fromUser: Boolean = false) {
        // Clears any earlier snackbar first. The five loads then run concurrently, and whichever
        // fails last decides the message shown.
        messageState.value = null
        refreshBoxesDelayed(fromUser = fromUser)
        refreshPromotionData(fromUser)
        refreshYourDrawnBoxes(fromUser)
        refreshBoxesData(fromUser)
        refreshRecentlyDrawnPromotions()
    }

    /**
     * Without any countdown the warning is cleared outright. Otherwise nowState (server time after
     * a refresh) is compared with the device clock. For example, with a threshold of 60000, server
     * 12:00:00 against device 12:02:00 gives 120000 ≥ 60000 and shows the warning, while a
     * 30-second gap clears it.
     */
    private fun checkForTimeManipulation(
        boxes: List<Box>,
        promotions: List<BoxRepository.DetailedRolledItem>,
    ) {
        val earliestExpiryInstant = findEarliestExpiry(boxes, promotions)
        if (earliestExpiryInstant != null) {
            viewModelScope.launch {
                nowState.firstAsResult().onSuccess {
                    if (abs(it.toEpochMilli() - nowProvider.now().toEpochMilli()) >= serverTimeDeviationThresholdMillis) {
                        timeWarningState.value = resource(R.string.box_wrong_time_warning)
                    } else {
                        timeWarningState.value = null
                    }
                }
            }
        } else {
            timeWarningState.value = null
        }
    }

    /**
     * Called when a countdown ends; waits BOX_REFRESH_DELAY_MILLIS before refetching boxes.
     */
    private fun scheduleBoxesRefresh() {
        refreshBoxesDelayed(BOX_REFRESH_DELAY_MILLIS)
    }

    /**
     * The server time is fetched before the boxes so that, when boxesState changes and the
     * collector restarts the timer and clock check, nowState already holds the fresh value.
     * Success also clears the error section and updates the notification state; failure reports
     * the error, shows a snackbar and sets the flag shown as the loading-error section.
     */
    private fun refreshBoxesDelayed(delayMillis: Long = 0, fromUser: Boolean = false) {
        viewModelScope.launchWithLoading(loadingCounter) {
            delay(delayMillis)
            timeRepository.getServerTime(fromCache = false)
                .onSuccess { serverTime -> nowState.value = serverTime }
            boxRepository.getBoxes()
                .onSuccess { summary ->
                    isLoadingState.value = false
                    boxesState.value = summary
                    updateNotificationState(summary.boxes)
                }
                .onFailure { throwable ->
                    isLoadingState.value = true
                    errorReporter.handleError(throwable)
                    messageState.value = throwable.snackbarFromThrowable()
                }
        }
    }

    /**
     * Statistics feed both bestDiscountItem and boxStatistics in uiState. A failure leaves the
     * previous statistics in place and only shows a snackbar without a retry action.
     */
    private fun refreshBoxesData(fromUser: Boolean = false) {
        viewModelScope.launchWithLoading(loadingCounter) {
            boxRepository.getBoxStatistics().onSuccess {
                lastDrawnState.value = it
            }.onFailure { throwable ->
                messageState.value = throwable.snackbarFromThrowable()
            }
        }
    }

    // The recently drawn promotions by rarity, for the section whose rarity button opens them all.
    private fun refreshRecentlyDrawnPromotions() {
        viewModelScope.launchWithLoading(loadingCounter) {
            boxRepository.getLastRolledItems().onSuccess { groups ->
                promotionsState.value = groups.map { it.boxRarity.boxRarityType.toPromotionVariant() to it.lastRolledItems }
                // The current selection is kept if its variant is still listed; otherwise the first variant is selected.
                val first = promotionsState.value.find { it.first == selectedPromotionVariantState.value }?.first ?: promotionsState.value.firstOrNull()?.first
                if (first != null) selectedPromotionVariantState.value = first
            }.onFailure { throwable ->
                messageState.value = throwable.snackbarFromThrowable()
            }
        }
    }

    /**
     * Loads up to VISIBLE_BOX_LIMIT widget items and maps each to BoxPotentialPromotion inside
     * mapCatching, so a mapping exception reaches the same failure branch as a request error. The
     * snackbar action retries just this load with the same fromUser value.
     */
    private fun refreshPromotionData(fromUser: Boolean = false) {
        viewModelScope.launchWithLoading(loadingCounter) {
            boxRepository.getBoxWidget(VISIBLE_BOX_LIMIT)
                .mapCatching { response ->
                    response.items.map {
                        val promotionInfo = it.promotionInfo
                        // Uses the promotion's box price when present, with the item's own
                        // boxPrice as the orDefault fallback. The same number feeds both the
                        // formatted text and priceValue for analytics.
                        val price = promotionInfo?.boxPriceValue.orDefault(it.boxPrice)
                        BoxPotentialPromotion(
                            id = it.promotionDetails.id,
                            name = it.promotionDetails.name,
                            photoUrl = it.promotionDetails.photo?.url,
                            regularPriceData = promotionInfo?.regularPrice?.let { regularPrice ->
                                BoxPriceData(
                                    priceText = priceFormatter.formatPrice(regularPrice),
                                    promotionGain = promotionInfo.regularPromotionGain?.toBoxPromotionGain(),
                                )
                            },
                            minPriceData = promotionInfo?.omnibusPriceValue?.let { omnibusPrice ->
                                BoxPriceData(
                                    priceText = priceFormatter.formatPrice(omnibusPrice),
                                    promotionGain = promotionInfo.promotionGain?.toBoxPromotionGain(),
                                )
                            },
                            price = priceFormatter.formatPrice(price),
                            priceValue = price,
                            boxPromotionVariant = it.boxRarity.boxRarityType.toPromotionVariant(),
                            rating = it.productCommentsStatistics.averageRating,
                            ratingCount = it.productCommentsStatistics.totalCount,
                        )
                    }
                }
                .onSuccess { promotionList ->
                    yourDrawnBoxesState.value = promotionList
                }
                .onFailure { throwable ->
                    messageState.value =
                        throwable.snackbarFromThrowable(
                            action = { refreshPromotionData(fromUser) },
                        )
                }
        }
    }

    /**
     * On success the whole drawn list is replaced, which also changes drawnPromotionsState and so
     * restarts the countdown and clock check through setupTimerUpdates.
     */
    private fun refreshYourDrawnBoxes(fromUser: Boolean = false) {
        viewModelScope.launchWithLoading(loadingCounter) {
            boxRepository.getDetailedRolledItems()
                .onSuccess { promotions ->
                    drawnPromotionsState.value = promotions
                }
                .onFailure { error ->
                    messageState.value = error.snackbarFromThrowable(
                        action = { refreshYourDrawnBoxes(fromUser) },
                    )
                }
        }
    }

    /**
     * The old job is cancelled even when there is no new expiry, so an empty result stops any
     * running countdown. Otherwise startTimer receives the server-derived now, the earliest expiry
     * and scheduleBoxesRefresh as its callback, on promotionTimerDispatcher.
     */
    private fun startPromotionTimerForBoxes(
        boxes: List<Box>,
        promotions: List<BoxRepository.DetailedRolledItem>,
    ) {
        promotionTimerJob?.cancel()
        val earliestExpiry = findEarliestExpiry(boxes, promotions) ?: return
        promotionTimerJob =
            viewModelScope.launch(promotionTimerDispatcher) {
                nowState.firstAsResult().onSuccess { now ->
                    startTimer(now, earliestExpiry) { scheduleBoxesRefresh() }
                }
            }
    }

    /**
     * Every emission of either flow restarts the timer and rechecks the clock with both latest
     * values. A boxes refresh triggered by the timer updates boxesState, which starts the next
     * countdown, so the cycle repeats while expiries exist.
     */
    private fun setupTimerUpdates() {
        viewModelScope.launch {
            Flows.combineLatest(boxesState, drawnPromotionsState).onEach { (boxes, promotions) ->
                startPromotionTimerForBoxes(boxes.boxes, promotions)
                checkForTimeManipulation(boxes.boxes, promotions)
            }.collect()
        }
    }

    /**
     * Takes the earlier of the two minimums and ignores a missing side. For example, a box
     * reopening at 10:00 and a promotion ending at 09:30 give 09:30, and with no boxes dated the
     * promotion end is used alone; null means nothing to count down to.
     */
    private fun findEarliestExpiry(
        boxes: List<Box>,
        promotions: List<BoxRepository.DetailedRolledItem>,
    ): Instant? {
        val earliestBoxEnd = findEarliestBoxEnd(boxes)
        val earliestPromotionEnd = findEarliestPromotionEnd(promotions)
        return when {
            earliestBoxEnd == null && earliestPromotionEnd == null -> null
            earliestBoxEnd == null -> earliestPromotionEnd
            earliestPromotionEnd == null -> earliestBoxEnd
            else -> minOf(earliestBoxEnd, earliestPromotionEnd)
        }
    }

    /**
     * Every drawn promotion, bought or not, contributes its endDate here; an empty list yields
     * null.
     */
    private fun findEarliestPromotionEnd(promotions: List<BoxRepository.DetailedRolledItem>) =
        promotions.map { it.endDate }.minOrNull()

    /**
     * Boxes without a next opening date are skipped.
     */
    private fun findEarliestBoxEnd(boxes: List<Box>) =
        boxes.mapNotNull { it.nextBoxOpeningPossibleDate }.minOrNull()

    /**
     * Needs all boxes opened, notifications not currently showable, the repository allowing them,
     * and either no earlier prompt date or a date more than 7 days ago. isAfter is strict, so
     * exactly 7 days after the last date still returns false.
     */
    private fun shouldShowNotificationPrompt(allBoxesOpened: Boolean, areBoxNotificationsEnabled: Boolean): Boolean {
        val lastNotificationDate = boxRepository.lastNotificationDate
        val isNotificationsAllowed = boxRepository.isNotificationsAllowed

        return allBoxesOpened && !areBoxNotificationsEnabled &&
            isNotificationsAllowed &&
            (lastNotificationDate == null ||
                nowProvider
                    .now()
                    .isAfter(
                        lastNotificationDate
                            .plus(7, ChronoUnit.DAYS),
                    ))
    }

    /**
     * Uses the repository's isNotificationsEnabled flag, not isNotificationsAllowed, together with
     * the current system notification state and the exact-alarm permission.
     */
    private fun shouldShowExactAlarmPrompt(allBoxesOpened: Boolean, areBoxNotificationsEnabled: Boolean): Boolean {
        val isPermissionAllowed = boxExactAlarmsPermissionHelper.isExactAlarmAllowed()
        val isNotificationsAllowed = boxRepository.isNotificationsEnabled

        return allBoxesOpened && areBoxNotificationsEnabled && !isPermissionAllowed &&
            isNotificationsAllowed
    }

    /**
     * An empty list never counts as all opened. Alarms are scheduled only while notifications can
     * be shown. The when reads the previous flag, which is true when notifications could not be
     * shown last time. So a change from unavailable to available either opens the exact-alarm
     * drawer or shows the enabled snackbar, and the flag is stored inverted afterwards.
     */
    private fun updateNotificationState(boxes: List<Box>) {
        val allBoxesOpened = boxes.isNotEmpty() && boxes.all { it.hasCustomerOpenedBox }
        val areBoxNotificationsEnabled = boxNotificationsPermissionHelper.canShowNotifications()
        if (areBoxNotificationsEnabled) {
            boxAlarmsManager.scheduleAlarmsForBoxes(boxes)
        }
        when {
            notificationsEnabledState.value && shouldShowExactAlarmPrompt(allBoxesOpened, areBoxNotificationsEnabled) -> navigateToBoxNotificationsDrawer(
                BoxNotificationsDrawerType.EnableBoxExactAlarms,
            )

            notificationsEnabledState.value && areBoxNotificationsEnabled -> {
                messageState.value = R.string.box_notifications_enabled.snackbarFromResource()
            }
        }
        notificationsEnabledState.value = !areBoxNotificationsEnabled
    }

    /**
     * Returns null when there are no groups, which hides the section. Categories are sorted by the
     * enum's declaration order, and only the selected category's items are mapped; an unmatched
     * selection yields an empty item list.
     */
    private fun List<Pair<BoxPromotionVariant, List<BoxLastRolledItem>>>.buildPromotionCategoriesState(
        selectedDrawnPromotionsCategory: BoxPromotionVariant,
    ) = BoxUiState.RecentlyDrawnPromotions(
        categories = this
            .sortedBy { it.first }
            .map {
                DrawnPromotionCategory(
                    boxPromotionVariant = it.first,
                    selected = selectedDrawnPromotionsCategory == it.first,
                )
            },
        promotions = this
            .find { it.first == selectedDrawnPromotionsCategory }
            ?.let { (category, products) -> products.map { it.toLastRolledUi(category, priceFormatter) } }
            .orEmpty(),
    ).takeIf { this.isNotEmpty() }

    /**
     * Commands the screen handles once and then clears through clearPendingEvent.
     */
    sealed interface BoxEvent {
        data object AskNotificationPermission : BoxEvent

        data object OpenSystemNotificationSettings : BoxEvent

        data class HandleNavigateToBoxNotificationsDrawerType(
            val type: BoxNotificationsDrawerType,
        ) : BoxEvent

        data object ShowYouCanAlwaysChangeBoxNotificationsSettingsDialog : BoxEvent
    }

    companion object {
        /**
         * Pause in milliseconds between a countdown ending and the boxes refetch.
         */
        private const val BOX_REFRESH_DELAY_MILLIS = 1000L
        private const val MAX_RETRY_COUNT = 4

        /**
         * Upper bound on items requested for the widget in refreshPromotionData.
         */
        const val VISIBLE_BOX_LIMIT = 5
    }

    /**
     * Carried as the tag of each PromotionData so click and visibility handlers can recover the
     * box, promotion, variant and product ids.
     */
    data class PromotionDataTag(
        val boxId: Int,
        val promotionId: String,
        val boxPromotionVariant: BoxPromotionVariant,
        val productId: String,
    ) : Parcelable {
        /**
         * The variant is written by enum name. Fields must be written in this order because
         * createFromParcel reads them back in the same sequence.
         */
        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(boxId)
            out.writeString(promotionId)
            out.writeString(boxPromotionVariant.name)
            out.writeString(productId)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<PromotionDataTag> {
                    // Reads the fields in write order. A null string fails the !! check, and a
                    // name not matching any BoxPromotionVariant constant makes valueOf throw
                    // IllegalArgumentException.
                    override fun createFromParcel(parcel: Parcel) = PromotionDataTag(
                        parcel.readInt(),
                        parcel.readString()!!,
                        BoxPromotionVariant.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                    )

                    override fun newArray(size: Int) = arrayOfNulls<PromotionDataTag>(size)
                }
        }
    }
}
