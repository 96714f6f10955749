/*
 * Drives the box-opening screen. It loads boxes and rolled items from the repository, picks the
 * selected box, and builds a description plus, for an opened box, promotion data, merging many
 * small state flows into one OpeningBoxUIState. Opening a box goes through a rotator web view: the
 * view model emits a command to load it, arms a timeout that retries, and then reads the page's
 * keyword or JSON events as a rolled item, sound toggles or close. Button taps come back as
 * ButtonState tags carrying a BoxAction and are dispatched in onButtonClick. One-shot effects sit
 * in pendingCommand until the screen calls clearCommand, and messages stay until clearMessage.
 */
package pl.velvirix.ui.feature.box.opening_box

import android.os.Parcelable
import android.webkit.WebResourceError
import androidx.lifecycle.viewModelScope
import app.box.price.BoxPriceData
import app.box.ui.BoxDescriptionData
import app.box.ui.BoxRequirementData
import app.box.ui.ButtonState
import app.box.ui.OpeningBoxUIState
import app.display.PriceFormatter
import app.shipping.hasNoLoginRequirement
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.squareup.moshi.Moshi
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_analytics.model.AnalyticsScreen
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.longOrZero
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_repository.common.BoxRequirementId
import pl.velvirix.lib_service.model.Box
import pl.velvirix.lib_service.model.PromotionGainType
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.box.NotificationsEnabledChecker
import pl.velvirix.lib_ui_common.box.toBoxVariant
import pl.velvirix.lib_ui_common.box.model.BoxPromotionGain
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.lib_ui_common.box.toAnalyticsRarity
import pl.velvirix.lib_ui_common.box.toAnalyticsScreen
import pl.velvirix.lib_ui_common.box.toBoxPromotionGain
import pl.velvirix.lib_ui_common.box.toPromotionStatus
import pl.velvirix.lib_ui_common.box.toPromotionVariant
import pl.velvirix.lib_ui_common.box_alarms.BoxAlarmsManager
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromText
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.webview.WebViewError
import pl.velvirix.manager.SessionManager
import pl.velvirix.networking.common.MoshiInstantAdapter
import pl.velvirix.ui.feature.box.common.BoxNotFoundException
import pl.velvirix.ui.feature.box.opening_box.common.model.BoxWebViewError
import pl.velvirix.ui.feature.box.opening_box.common.model.BoxWebViewPostMessage
import pl.velvirix.ui.feature.box.opening_box.common.model.BoxWebViewRolledItem
import pl.velvirix.ui.feature.box.opening_box.common.model.OpeningBoxContentState

/**
 * Each timer runs on its own injected dispatcher, defaulting to Dispatchers.Default, and measures
 * against nowProvider or the server time from timeRepository. rotatorUrl has the box id appended
 * directly to form the rotator address, and websiteBaseUrl is passed along as the web view's base
 * URL.
 */
class OpeningBoxViewModel(
    private val boxRepository: BoxRepository,
    private val sessionManager: SessionManager,
    private val initialBoxId: Int,
    private val timeRepository: TimeRepository,
    private val promotionTimerDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val webViewLoadingTimeoutTimerDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val webViewErrorDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val getExternalAuthDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val nowProvider: Clock = Clock.DEFAULT,
    private val analyticsEvents: AnalyticsEvents,
    private val boxAlarmsManager: BoxAlarmsManager,
    private val boxNotificationsPermissionHelper: NotificationsEnabledChecker,
    private val errorReporter: ErrorHandler,
    private val priceFormatter: PriceFormatter,
    private val moshi: Moshi,
    private val globalMessageDispatcher: UiEventBus,
    private val websiteBaseUrl: String,
    private val rotatorUrl: String,
) : NavigationViewModel() {

  /**
   * Keyword payloads the rotator page posts to onRotatorEvent. They are compared by exact string
   * equality, so case or whitespace differences make a payload unknown.
   */
  companion object {
    const val SOUND_OFF = "SOUND_OFF"
    const val SOUND_ON = "SOUND_ON"
    const val CLOSE = "CLOSE"
    const val STOP_CLICK = "STOP_CLICK"
    const val LOADED = "LOADED"
    /**
     * 5 * 60 = 300 seconds. openBox refreshes the session first when its expiry falls before now
     * plus this margin.
     */
    private const val PROMOTION_START_MARGIN_SECONDS = 5 * 60L
    /**
     * If no rotator event and no web view error arrives within 15 s of a load request, the timeout
     * job either retries the load or gives up.
     */
    private const val ROTATOR_LOADING_TIMEOUT_MS = 15_000L
    private const val HTTP_STATUS_REQUEST_TIMEOUT = 408
    /**
     * onWebViewError gives up once rotatorRetryCount has reached this value.
     */
    private const val WEB_VIEW_ERROR_THRESHOLD = 3

    /**
     * Minimum spacing between a rotator load and its retry after a web view error. Time already
     * spent since that load started is subtracted from it.
     */
    private const val ROTATOR_RETRY_DELAY_MS = 10_000L
    /**
     * The timeout path retries only while the counter is below this. Starting from 1, that allows
     * exactly one timeout retry (1 < 2 → 2, then 2 < 2 fails).
     */
    private const val ROTATOR_RETRY_LIMIT = 2
  }

  /**
   * Snapshot of the three box-related flows, combined so uiState can take them as a single value.
   */
  private data class BoxData(
    val selectedBoxId: Int?,
    val boxDescription: Optional<BoxDescriptionData>,
    val activePromotionData: PromotionData?,
  )

  /**
   * Actions stored in ButtonState.tag. setupButtonStateUpdates only produces OpenBox, Login,
   * Newsletter, MatchedOffers, SeeYourPromotions and Refresh, while onButtonClick also handles
   * SelectBox and SelectAndOpenBox.
   */
  sealed class BoxAction {
    data class SelectBox(val currentBoxId: Int, val boxIdToSelect: Int) : BoxAction()
    data class SelectAndOpenBox(val boxIdToSelectAndOpen: Int) : BoxAction()
    data class OpenBox(val boxId: Int) : BoxAction()
    data class Newsletter(val boxId: Int) : BoxAction()
    data class Login(val boxId: Int) : BoxAction()
    data object Refresh : BoxAction()
    data object MatchedOffers : BoxAction()
    data object SeeYourPromotions : BoxAction()
  }

  /**
   * Tag on UIMessage. A successful fetchBoxes clears a message tagged Error but leaves one tagged
   * Message.
   */
  enum class MessageType {
    Message, Error
  }

  /**
   * One-shot instructions for the screen. They are placed in pendingCommand and exposed through
   * uiState until clearCommand empties the slot.
   */
  sealed interface Command {

    /**
     * Parcelable so it can be handed back as a fragment result. sendFragmentResult computes
     * allBoxesOpened from the current box list.
     */
    @Parcelize
    data class SetFragmentResult(
      val allBoxesOpened: Boolean,
      val showPromotionEndMessage: Boolean
    ) : Command, Parcelable

    /**
     * url is rotatorUrl followed by the box id, and baseUrl is websiteBaseUrl.
     */
    data class InitializeRotatorWebView(val url: String, val baseUrl: String) : Command
    /**
     * Reply to an auth request from the rotator page, built in getExternalAuth. callbackName is
     * the function name the page asked to be called.
     */
    data class CallCallbackFn(
      val callbackName: String,
      val success: Boolean,
      val token: String,
      val apiKey: String
    ) : Command
  }

  /**
   * Opening progress. isLoading counts BoxAnimationStarted and RotatorWebViewLoading as loading,
   * and setupContentStateUpdates shows the rotator only while in RotatorWebViewLoading.
   */
  enum class OpeningBoxState {
    Default,
    BoxAnimationStarted,
    BoxAnimationFinished,
    RotatorWebViewLoading,
  }

  /**
   * Stored in PromotionData.tag. logPromotionViewed, onPromotionClick and updateBoxState cast the
   * tag back to this type, so every PromotionData built here carries one. promotionId holds the
   * rolled item's boxItemRolledResourceId.
   */
  data class PromotionDataTag(
    val boxId: Int,
    val promotionId: String,
    val boxPromotionVariant: BoxPromotionVariant,
    val productId: String,
  )

  /**
   * Timer jobs. Each is cancelled before being replaced, so at most one of each kind is pending.
   */
  private var promotionJob: Job? = null
  private var rotatorLoadingJob: Job? = null
  private var webViewErrorJob: Job? = null
  /**
   * Set after the first promotion view is logged and never reset, so one view model logs that
   * screen view once.
   */
  private var promotionLogged: Boolean = false
  /**
   * Start time of the latest rotator load request. onWebViewError uses it to shorten the wait
   * before a retry.
   */
  private var rotatorStartedAt: Instant? = null

  /**
   * Wraps an error reported by the web page so it can be passed to errorReporter as a Throwable.
   * status is -1 when the page gave none.
   */
  data class ExternalError(
    val errorMessage: String,
    val status: Int,
    val url: String,
  ) : Exception()

  /**
   * Latest lists from fetchBoxes. rolledItems covers all boxes and is filtered by box id wherever
   * one box is needed.
   */
  private val boxes = MutableStateFlow<List<Box>>(listOf())
  private val rolledItems = MutableStateFlow<List<BoxRepository.DetailedRolledItem>>(listOf())
  /**
   * Stays null until updateBoxState first runs. The button and content pipelines filter out null,
   * so they produce nothing before that.
   */
  private val selectedBoxIdState = MutableStateFlow<Int?>(null)
  /**
   * None until a box has been selected. uiState turns it into a nullable description.
   */
  private val boxDescriptionState = MutableStateFlow<Optional<BoxDescriptionData>>(None)
  /**
   * A non-null value switches content to PromotionDetails and the button to SeeYourPromotions.
   */
  private val activePromotionState = MutableStateFlow<PromotionData?>(null)

  private val boxData: Flow<BoxData> = Flows.combineLatest(
    selectedBoxIdState,
    boxDescriptionState,
    activePromotionState,
  ) { id, desc, promo ->
    BoxData(
      selectedBoxId = id,
      boxDescription = desc,
      activePromotionData = promo,
    )
  }

  /**
   * None means no button. Only setupButtonStateUpdates writes it.
   */
  private val buttonState = MutableStateFlow<Optional<ButtonState>>(None)
  /**
   * Seeded from the repository's sound flag. onRotatorEvent updates both together so they stay in
   * step.
   */
  private val isSoundOnState = MutableStateFlow(boxRepository.isSoundEnabled)
  private val messageState = MutableStateFlow<UIMessage?>(null)
  /**
   * True while fetchBoxes runs. Meanwhile the button is hidden and contentState is held at its
   * current value.
   */
  private val isRefreshing = MutableStateFlow(false)
  /**
   * Single slot: a new command overwrites one the screen has not yet cleared.
   */
  private val pendingCommand = MutableStateFlow<Command?>(null)
  private val openingState = MutableStateFlow(OpeningBoxState.Default)
  private val contentState = MutableStateFlow(OpeningBoxContentState.InitialState)
  /**
   * Set true by a LOADED event outside rotator content and false when the box animation finishes.
   * It is shown as animateBox and also counts as loading.
   */
  private val isBoxLoading = MutableStateFlow(false)

  /**
   * Rolled items of one box, taken from the last fetch.
   */
  private fun rolledItemsForBox(boxId: Int) = rolledItems.value.filter { it.boxId == boxId }

  /**
   * Loading when the base counter is busy (fetchBoxes runs through launchWithLoading), when the
   * box animation or rotator load is in progress, or while the box animates.
   */
  override val isLoading: Flow<Boolean> =
    Flows.combineLatest(super.isLoading, openingState, isBoxLoading) { isLoading, openingState, boxLoading ->
      isLoading || when (openingState) {
        OpeningBoxState.BoxAnimationStarted -> true

        OpeningBoxState.RotatorWebViewLoading -> true

        OpeningBoxState.BoxAnimationFinished,
        OpeningBoxState.Default -> false
      } || boxLoading
    }

  /**
   * Back navigation is enabled once content has left InitialState.
   */
  private val backActionEnabled =
    contentState.map { state -> state != OpeningBoxContentState.InitialState }

  /**
   * Load attempts in the current opening; openBox resets it to 1. The timeout path and the error
   * path share it. From 1, errors alone allow two retries (1 → 2 → 3, then 3 ≥ 3 stops), but an
   * error retry followed by a timeout stops at once, because 2 < 2 fails.
   */
  private val rotatorRetryCount = MutableStateFlow(1)

  /**
   * All screen state as one StateFlow, starting from OpeningBoxUIState.DEFAULT.
   */
  val uiState: StateFlow<OpeningBoxUIState> =
    Flows.combineLatest(
      isLoading, boxData, buttonState, messageState,
      pendingCommand,
      contentState,
      isBoxLoading,
      backActionEnabled,
      isSoundOnState,
      isRefreshing,
    ) { isLoading, boxData, button, message, command, contentState, boxLoading, backActionEnabled, isSoundOn, refreshing ->

      val isRotatorLoading = isLoading && contentState == OpeningBoxContentState.BoxDetails && !refreshing

      // The rotator loader shows when loading while box details are on screen and no refresh is
      // running, and the button is hidden in that case. The box variant falls back to initialBoxId
      // before the first selection.
      OpeningBoxUIState(
        boxDescription = boxData.boxDescription.toNullable(),
        boxVariant = (boxData.selectedBoxId ?: initialBoxId).toBoxVariant(),
        activePromotionData = boxData.activePromotionData,
        loading = isLoading,
        buttonState = button.toNullable().takeIf { !isRotatorLoading },
        message = message,
        command = command,
        contentState = contentState,
        animateBox = boxLoading,
        backActionEnabled = backActionEnabled,
        isBoxSoundOn = isSoundOn,
        showRotatorLoader = isRotatorLoading,
      )
    }.stateInScope(OpeningBoxUIState.DEFAULT)

  /**
   * Both pipelines start at construction and run for the view model's lifetime. Nothing is fetched
   * here; boxes load only when something calls fetchBoxes, such as onRefresh or onRetry.
   */
  init {
    setupContentStateUpdates()
    setupButtonStateUpdates()
  }

  /**
   * Emits the load command for the rotator page and arms a timeout that either reloads it or gives
   * up with an error snackbar.
   */
  private fun initializeRotatorWebView(boxId: Int) {
    // Recorded before the command so onWebViewError can measure how long this attempt has been
    // running.
    rotatorStartedAt = nowProvider.now()
    pendingCommand.value = Command.InitializeRotatorWebView(
      url = "$rotatorUrl${boxId}",
      baseUrl = websiteBaseUrl
    )

    // Cancels the error retry and any earlier timeout so only this attempt's timer remains. When
    // called from inside the timeout job, this cancels the running job itself, but that job
    // returns right after with nothing left to suspend on.
    webViewErrorJob?.cancel()
    rotatorLoadingJob?.cancel()
    rotatorLoadingJob = viewModelScope.launch(webViewLoadingTimeoutTimerDispatcher) {
      delay(ROTATOR_LOADING_TIMEOUT_MS)
      // Example: the first timeout sees 1 < 2, sets the counter to 2 and reloads. A second timeout
      // sees 2 < 2 fail and takes the else branch.
      if (rotatorRetryCount.value < ROTATOR_RETRY_LIMIT) {
        rotatorRetryCount.value += 1
        initializeRotatorWebView(boxId)
        return@launch
      } else {
        // Resetting to Default removes the rotator content and brings the button back before the
        // error is shown.
        openingState.value = OpeningBoxState.Default
        errorReporter.handleError(IllegalStateException("startRotatorWebViewLoadingTimeout"))
        messageState.value = resource(R.string.unknown_error).snackbarWithDuration(tag = MessageType.Error)
      }
    }
  }

  /**
   * Called by the promotion timer at the promotion's end. The flag passed in is
   * isEndTimeBeforeBoxOpens from startPromotionTimerForBox. When true, the screen returns a result
   * asking for the end message. Otherwise boxes are refetched and a snackbar is shown.
   */
  private fun onPromotionFinished(allBoxesOpened: Boolean) {
    if (allBoxesOpened) {
      sendFragmentResult(showPromotionEndMessage = true)
    } else {
      fetchBoxes()
      messageState.value = R.string.opening_boxes_promotion_end_message.snackbarFromResource(tag = MessageType.Message)
    }
  }

  /**
   * Only when no promotion is shown, reports the number of satisfied requirements through
   * logCouponApplied, and only if some remain unsatisfied. Example: 3 requirements with 1
   * satisfied logs "1"; 3 of 3 satisfied logs nothing.
   */
  private fun logRequirementsCount(oldState: OpeningBoxUIState) {
    if (oldState.activePromotionData == null) {
      val requirements = oldState.boxDescription?.requirements.orEmpty()
      val requirementsTotalCount = requirements.size
      val requirementsDoneCount = requirements.count { it.isSatisfied }

      if (requirementsDoneCount < requirementsTotalCount) {
        analyticsEvents.logCouponApplied(requirementsDoneCount.toString())
      }
    }
  }

  /**
   * Turns a rolled item from the rotator into PromotionData and shows it. It then refetches boxes
   * with that data so updateBoxState keeps this item selected. It needs a selected box, and
   * findBox throws if the box is absent from the list.
   */
  private fun onRolledItemResultAvailable(webViewData: BoxWebViewRolledItem) {
    viewModelScope.launch {
      sessionManager.isLoggedIn().firstAsResult().fold(
        onFailure = {
          errorReporter.handleError(it)
          messageState.value = it.snackbarFromThrowable(tag = MessageType.Error)
          openingState.value = OpeningBoxState.Default
        },
        onSuccess = { isLoggedIn ->
          val boxId = selectedBoxIdState.value!!
          val box = findBox(boxId)

          if (box.hasNoLoginRequirement()) {
            // Only for boxes without a login requirement, the repository records the login state
            // together with the rolled resource id.
            boxRepository.setItemAvailableForUnloggedCustomer(
              isLoggedIn,
              webViewData.boxItemRolledResourceId
            )
          }

          val promotionVariant =
            webViewData.boxRarity.id.toPromotionVariant()
          val promotionId = webViewData.boxRarity.name.takeIf {
            // The rarity name is kept only for non-standard variants, so a standard item has a
            // null rarityName.
            promotionVariant != BoxPromotionVariant.Standard
          }
          val newPromotionData = PromotionData(
            boxPromotionVariant = promotionVariant,
            rarityName = promotionId,
            photoUrl = webViewData.photoUrl,
            categoryName = webViewData.categoryName,
            name = webViewData.name,
            rating = webViewData.rating,
            ratingCount = webViewData.ratingCount,
            regularPriceData =
              BoxPriceData(
                priceText = priceFormatter.formatPrice(webViewData.catalogPrice),
                promotionGain =
                  webViewData.promotionInfo?.promotionGain?.let {
                    // The gain type is converted via mapGainType, which maps each
                    // PromotionGainType case one to one.
                    BoxPromotionGain(
                      gainValue = it.gainValue,
                      gainType = it.gainType.mapGainType(),
                    )
                  },
              ),
            minPriceData = if (webViewData.promotionInfo?.omnibusPrice != null) {
              // The lowest-price block is built only when the payload carries an omnibus price;
              // otherwise minPriceData is null.
              BoxPriceData(
                priceText = priceFormatter.formatPrice(webViewData.promotionInfo.omnibusPrice),
                promotionGain = webViewData.promotionInfo.regularPromotionGain?.let {
                  BoxPromotionGain(
                    gainValue = it.gainValue,
                    gainType = it.gainType.mapGainType(),
                  )
                }
              )
            } else {
              null
            },

            price = priceFormatter.formatPrice(webViewData.boxPrice),
            priceValue = webViewData.boxPrice,
            endDate = MoshiInstantAdapter.fromJson(webViewData.expireDate),
            status = webViewData.saleStatus.toPromotionStatus(),
            tag = PromotionDataTag(
              boxId = box.boxId,
              promotionId = webViewData.boxItemRolledResourceId,
              boxPromotionVariant = webViewData.boxRarity.id.toPromotionVariant(),
              productId = webViewData.productId,
            ),
          )
          activePromotionState.value = newPromotionData
          openingState.value = OpeningBoxState.Default
          fetchBoxes(newPromotionData)
        }
      )
    }
  }

  /**
   * Refreshes the session if it expires within 5 minutes, then enters rotator loading. Example:
   * expiry at now + 2 min refreshes first; expiry at now + 10 min, or no expiry at all, skips the
   * refresh.
   */
  private fun openBox() {
    viewModelScope.launch {
      // Reset so that each opening gets the full retry budget.
      rotatorRetryCount.value = 1
      val isSessionAboutToExpire = sessionManager.getSessionExpiry()?.isBefore(
        nowProvider.now().plusSeconds(PROMOTION_START_MARGIN_SECONDS)
      ).booleanOrFalse()
      val result = if (isSessionAboutToExpire) {
        sessionManager.refreshSession()
      } else {
        successUnit()
      }

      // If the refresh fails, the opening state is left unchanged and only an error snackbar is
      // shown.
      result.fold(
        onFailure = {
          errorReporter.handleError(it)
          messageState.value = it.snackbarFromThrowable(tag = MessageType.Error)
        },
        onSuccess = {
          openingState.value = OpeningBoxState.RotatorWebViewLoading
          initializeRotatorWebView(selectedBoxIdState.value!!)
        }
      )
    }
  }

  /**
   * Turns a BoxNotFoundException from findBox into a report plus a snackbar; other exceptions
   * propagate. Work inside coroutines that block launches, such as openBox or fetchBoxes, runs
   * later and is not covered.
   */
  private fun runSafely(block: () -> Unit) {
    try {
      block()
    } catch (e: BoxNotFoundException) {
      errorReporter.handleError(e)
      messageState.value = e.snackbarFromThrowable(tag = MessageType.Error)
    }
  }

  /**
   * Selects a box. It picks the rolled item to show (for an opened box only), builds its
   * PromotionData, writes the three box flows, and restarts the promotion timer.
   */
  private fun updateBoxState(
    box: Box,
    boxRolledItems: List<BoxRepository.DetailedRolledItem>,
    selectPromotion: PromotionData? = null,
  ) {
    // Newest first by endDate, so the fallback picks the most recent rolled item.
    val rolledItemsForBox = boxRolledItems.filter { it.boxId == box.boxId }
      .sortedByDescending { it.endDate }

    // Have rolled item that is the same as selected promotion
    selectPromotion?.let { promo ->
      if (rolledItemsForBox.all { rolledItem -> rolledItem.boxItemRolledResourceId != (promo.tag as PromotionDataTag).promotionId }) {
        // This is only reported; processing continues and falls back to the newest item.
        errorReporter.handleError(IllegalStateException("rolled item not found in box"))
      }
    }

    // The cast fails for a tag of another type. No promotion gives a null id, which matches no
    // item.
    val promotionId = (selectPromotion?.tag as PromotionDataTag?)?.promotionId
    // Example: items A (newer) and B. A promotion with id B picks B; no promotion picks A. For a
    // box the customer has not opened, the result is null either way.
    val currentRolledItem =
      (rolledItemsForBox
        .firstOrNull { it.boxItemRolledResourceId == promotionId }
        ?: rolledItemsForBox.firstOrNull())
        ?.takeIf { box.hasCustomerOpenedBox }

    // Same shape as the PromotionData in onRolledItemResultAvailable, but built from the
    // repository's rolled item.
    val promotionData = currentRolledItem?.let { currentRolledItem ->
      val promotionVariant = currentRolledItem.boxRarity.boxRarityType.toPromotionVariant()
      PromotionData(
        boxPromotionVariant = promotionVariant,
        rarityName = currentRolledItem.boxRarity.name.takeIf {
          promotionVariant != BoxPromotionVariant.Standard
        },
        photoUrl = currentRolledItem.productPhotoUrl,
        categoryName = currentRolledItem.categoryNameSingular,
        name = currentRolledItem.productName,
        rating = currentRolledItem.rating,
        ratingCount = currentRolledItem.ratingCount,
        regularPriceData = BoxPriceData(
          priceText = priceFormatter.formatPrice(currentRolledItem.catalogPrice),
          promotionGain = currentRolledItem.boxPromotionGain?.toBoxPromotionGain(),
        ),
        minPriceData = if (currentRolledItem.omnibusPrice != null) {
          BoxPriceData(
            priceText = priceFormatter.formatPrice(currentRolledItem.omnibusPrice),
            promotionGain = currentRolledItem.regularPromotionGain?.toBoxPromotionGain()
          )
        } else {
          null
        },

        price = priceFormatter.formatPrice(currentRolledItem.boxPrice),
        priceValue = currentRolledItem.boxPrice,
        endDate = currentRolledItem.endDate,
        status = currentRolledItem.saleStatus.toPromotionStatus(),
        tag = PromotionDataTag(
          boxId = box.boxId,
          promotionId = currentRolledItem.boxItemRolledResourceId,
          boxPromotionVariant = promotionVariant,
          productId = currentRolledItem.productId,
        ),
      )
    }

    // These three writes feed boxData and, through it, uiState, the content pipeline and the
    // button pipeline.
    activePromotionState.value = promotionData

    selectedBoxIdState.value = box.boxId

    // Requirements are sorted matched first, since true ranks above false in a descending sort.
    boxDescriptionState.value =
      (
        BoxDescriptionData(
          name = box.name,
          description = box.recordDiscountText,
          requirements = box.requirements.orEmpty()
            .sortedByDescending { it.isMatched }
            .map {
              BoxRequirementData(
                isSatisfied = it.isMatched,
                description = it.description.toDeferrableString(),
                isRequested = it.isRequested,
              )
            },
        )
      ).toOptional()

    // Always restarts the timer, so a null promotion still cancels the previous one.
    startPromotionTimerForBox(box, promotionData)
  }

  private fun postCallbackCommand(
    callbackName: String,
    success: Boolean,
    token: String,
    apiKey: String
  ) {
    pendingCommand.value = Command.CallCallbackFn(
      callbackName = callbackName,
      success = success,
      token = token,
      apiKey = apiKey
    )
  }

  /**
   * Example: 3 boxes, all opened, gives true. An empty list gives false even though all() would
   * pass on it.
   */
  private fun sendFragmentResult(showPromotionEndMessage: Boolean = false) {
    val allBoxesOpened = boxes.value.isNotEmpty() && boxes.value.all { it.hasCustomerOpenedBox }
    pendingCommand.value = Command.SetFragmentResult(
      allBoxesOpened = allBoxesOpened,
      showPromotionEndMessage = showPromotionEndMessage
    )
  }

  /**
   * The first matching branch wins. The button is hidden when the box is missing or while loading
   * or refreshing. An active promotion shows SeeYourPromotions. For an unopened box, the first
   * unmet requirement picks Login, Newsletter or MatchedOffers, and any other or no unmet
   * requirement shows Open. An opened box shows Refresh.
   */
  private fun setupButtonStateUpdates() {
    viewModelScope.launch {
      Flows.combineLatest(
        boxes.filter { it.isNotEmpty() },
        selectedBoxIdState.filterNotNull(),
        isLoading,
        isRefreshing,
        activePromotionState,
      ) { boxes, selectedBoxId, isLoading, isRefreshing, activePromo ->
        val boxState = boxes.firstOrNull { it.boxId == selectedBoxId }
        // The first unmatched requirement in the box's own order decides which requirement button
        // is shown.
        val requirement = boxState?.requirements.orEmpty().firstOrNull { !it.isMatched }
        when {
          boxState == null || isLoading || isRefreshing -> null
          activePromo != null -> buttonStateOf(R.string.opening_boxes_button_see_your_promotions, BoxAction.SeeYourPromotions)
          !boxState.hasCustomerOpenedBox && requirement?.boxRequirementId == BoxRequirementId.Login.value ->
            buttonStateOf(requirement.actionText.toDeferrableString(), BoxAction.Login(boxState.boxId))
          !boxState.hasCustomerOpenedBox && requirement?.boxRequirementId == BoxRequirementId.Newsletter.value ->
            buttonStateOf(requirement.actionText.toDeferrableString(), BoxAction.Newsletter(boxState.boxId))
          !boxState.hasCustomerOpenedBox && requirement?.boxRequirementId == BoxRequirementId.OfferAdapted.value ->
            buttonStateOf(requirement.actionText.toDeferrableString(), BoxAction.MatchedOffers)
          !boxState.hasCustomerOpenedBox -> buttonStateOf(R.string.opening_boxes_button_open_box, BoxAction.OpenBox(boxState.boxId))
          else -> buttonStateOf(R.string.opening_boxes_button_refresh, BoxAction.Refresh)
        }
      }.onEach { state ->
        buttonState.value = state.toOptional()
      }.collect()
    }
  }

  /**
   * Wraps a string resource id as a DeferrableString for the other overload.
   */
  private fun buttonStateOf(label: Int, action: BoxAction) = buttonStateOf(resource(label), action)

  private fun buttonStateOf(label: DeferrableString, action: BoxAction) = ButtonState(
    label = label,
    loading = false,
    showRightArrow = false,
    isSecondary = false,
    tag = action,
  )

  /**
   * Derives the content from the selected box, the promotion, the opening state and the refresh
   * flag. Rotator loading wins. During a refresh the current content is kept. Otherwise a
   * promotion shows its details, and anything else shows box details.
   */
  private fun setupContentStateUpdates() {
    viewModelScope.launch {
      Flows.combineLatest(
        selectedBoxIdState.filterNotNull(),
        activePromotionState,
        openingState,
        isRefreshing
      ) { _, promo, openingState, isRefreshing ->
        when {
          openingState == OpeningBoxState.RotatorWebViewLoading -> OpeningBoxContentState.RotatorWebView
          isRefreshing -> contentState.value
          promo != null -> OpeningBoxContentState.PromotionDetails
          else -> OpeningBoxContentState.BoxDetails
        }
      }.onEach { state ->
        contentState.value = state
      }.collect()
    }
  }

  /**
   * Uses server time and falls back to the local clock when it is unavailable. Example: now 12:00
   * and end 12:10 delays 600 000 ms, then calls onPromotionFinished. If the end has already
   * passed, no timer is set.
   */
  private fun startPromotionTimerForBox(box: Box, promotion: PromotionData?) {
    viewModelScope.launch {
      promotionJob?.cancel()
      promotionJob = null

      if (promotion == null) {
        return@launch
      }

      val endTime = promotion.endDate
      // True when the promotion ends before the box can be opened again. A missing next-opening
      // date gives false.
      val isEndTimeBeforeBoxOpens = box.nextBoxOpeningPossibleDate?.let { endTime.isBefore(it) }.booleanOrFalse()

      val now = timeRepository.getServerTime(false).getOrDefault(nowProvider.now())
      if (endTime.isAfter(now)) {
        promotionJob = viewModelScope.launch(promotionTimerDispatcher) {
          delay(Duration.between(now, endTime).toMillis())
          onPromotionFinished(isEndTimeBeforeBoxOpens)
        }
      }
    }
  }

  /**
   * Exhaustive mapping from the service gain type to the UI gain type.
   */
  private fun PromotionGainType.mapGainType(): BoxPromotionGain.Type =
    when (this) {
      PromotionGainType.Percentage -> BoxPromotionGain.Type.Percentage
      PromotionGainType.Currency -> BoxPromotionGain.Type.Currency
    }

  /**
   * Reloads boxes and rolled items, reselects the current box (or initialBoxId, or the first box),
   * and then may restart the rotator or open the box automatically. promotionData, when given,
   * tells updateBoxState which rolled item to show.
   */
  private fun fetchBoxes(promotionData: PromotionData? = null) {
    viewModelScope.launchWithLoading(loadingCounter) {
      // Cleared again after the fold, so the button and content pipelines wait for this fetch.
      isRefreshing.value = true

      sessionManager.initializeOrUpdateSession()
        // A failed session check doesn't stop the boxes from loading
        .recover { successUnit() }
        .map {
          // Both requests run concurrently and are combined into one result of the pair.
          val boxesDeferred = async { boxRepository.getBoxes() }
          val rolledItemsDeferred = async { boxRepository.getDetailedRolledItems() }

          ResponseResults.zip2(boxesDeferred.await(), rolledItemsDeferred.await())
        }
        .fold(
          onFailure = {
            messageState.value =
              it.snackbarFromThrowable(
                action = { fetchBoxes() },
                tag = MessageType.Error
              )
            errorReporter.handleError(it)
          },
          onSuccess = { (boxes, rolledItems) ->
            val boxesList = boxes.boxes
            if (boxNotificationsPermissionHelper.canShowNotifications()) {
              // Alarms are scheduled only when notifications can be shown.
              boxAlarmsManager.scheduleAlarmsForBoxes(boxesList)
            }

            this@OpeningBoxViewModel.boxes.value = boxesList
            this@OpeningBoxViewModel.rolledItems.value = rolledItems

            // Find prev opened box
            val boxId = selectedBoxIdState.value ?: initialBoxId
            val currentBox = boxesList.firstOrNull { it.boxId == boxId }
              ?: boxesList.firstOrNull()
              ?: throw BoxNotFoundException()

            updateBoxState(currentBox, rolledItems, promotionData)

            if (messageState.value?.tag == MessageType.Error) {
              // Only error snackbars are cleared: a previous fetch failure goes away, while a
              // promotion-end message stays.
              messageState.value = null
            }

            when {
              // If the rotator is showing and the box is still unopened, the rotator reloads.
              // Otherwise an unopened box whose requirements are all matched opens automatically;
              // a box with no requirements counts, since all() is true on an empty list.
              contentState.value == OpeningBoxContentState.RotatorWebView && !currentBox.hasCustomerOpenedBox -> {
                initializeRotatorWebView(currentBox.boxId)
              }

              !currentBox.hasCustomerOpenedBox -> {
                if (currentBox.requirements.orEmpty().all { it.isMatched }) {
                  openBox()
                }
              }
            }
          },
        )

      isRefreshing.value = false
    }
  }

  /**
   * Throws BoxNotFoundException when the id is not in the last fetched list. Calls from
   * onButtonClick are wrapped by runSafely.
   */
  private fun findBox(boxId: Int): Box = boxes.value.find { it.boxId == boxId } ?: throw BoxNotFoundException()

  /**
   * A null payload is parsed as an empty string. Any parse exception is reported with the raw
   * payload and shows a generic error.
   */
  fun onExternalError(errorData: String?) {
    val error: BoxWebViewError? = try {
      moshi.adapter(BoxWebViewError::class.java).fromJson(errorData.orEmpty())
    } catch (e: Exception) {
      errorReporter.handleError(e, "payload:$errorData")
      messageState.value = resource(R.string.unknown_error).snackbarWithDuration(tag = MessageType.Error)
      null
    }

    // Nothing further happens when the payload has no error object.
    error?.error?.let { errorDetails ->
      val errorUrl = errorDetails.url
      // A missing status is recorded as -1.
      val status = errorDetails.status ?: -1
      val externalError =
        ExternalError(
          errorMessage = errorDetails.message,
          status = status,
          url = errorUrl
        )
      errorReporter.handleError(externalError, "payload:$errorData")

      messageState.value = errorDetails.message.snackbarFromText()
      // Resetting to Default leaves rotator content.
      openingState.value = OpeningBoxState.Default

      viewModelScope.launch {
        // The page tag is the last path segment without the query, e.g. "/api/box/open?id=3" gives
        // "open".
        val eventTag = errorDetails.url.substringBefore('?').substringAfterLast('/')

        analyticsEvents.logExternalError(
          pageTag = eventTag,
          status = errorDetails.status ?: -1,
          errorData = errorDetails.message,
        )
      }
    }
  }

  /**
   * Returns a result without the promotion-end message.
   */
  fun onPromotionPanelShown() {
    sendFragmentResult()
  }

  /**
   * Ends the opening animation: loading from the animation stops, and animateBox turns off.
   */
  fun onBoxAnimationFinished() {
    openingState.value = OpeningBoxState.BoxAnimationFinished
    isBoxLoading.value = false
  }

  /**
   * Counts as loading until onBoxAnimationFinished.
   */
  fun onBoxAnimationStarted() {
    openingState.value = OpeningBoxState.BoxAnimationStarted
  }

  /**
   * Logs the promotion screen view once per view model, with the product id, name, price and
   * rarity location taken from the tag.
   */
  fun logPromotionViewed(promotionData: PromotionData) {
    if (!promotionLogged) {
      val tag = promotionData.tag as PromotionDataTag

      analyticsEvents.logScreenView(
        screen = tag.boxId.toBoxVariant().toAnalyticsScreen(opened = true),
        product = AnalyticsProduct(
          null,
          null,
          null,
          null,
          tag.productId,
          promotionData.name,
          promotionData.priceValue,
          EventLocation.Box(tag.boxPromotionVariant.toAnalyticsRarity().value).location,
        ),
      )

      promotionLogged = true
    }
  }

  /**
   * Logs the rarity location and navigates to the product, passing the same location as the list
   * event location.
   */
  fun onPromotionClick(promotionData: PromotionData) {
    val promotionTag = promotionData.tag as PromotionDataTag

    val location = EventLocation.Box(promotionTag.boxPromotionVariant.toAnalyticsRarity().value)
    analyticsEvents.logLocationSelect(location)

    emitCommand(
      NavigationRoutes.product(
        viewType = ProductViewType.Product(
          id = promotionTag.productId,
        ),
        listEventLocation = location
      ).toNavArgs()
    )
  }

  /**
   * Dispatches the BoxAction held in the button tag. SelectAndOpenBox selects before opening
   * because openBox reads selectedBoxIdState. Tags that are not a BoxAction are ignored.
   */
  fun onButtonClick(buttonState: ButtonState) {
    runSafely {
      when (val action = buttonState.tag) {
        is BoxAction.OpenBox -> openBox()
        is BoxAction.SelectBox ->
          updateBoxState(findBox(action.boxIdToSelect), rolledItemsForBox(action.boxIdToSelect))

        is BoxAction.SelectAndOpenBox -> {
          updateBoxState(findBox(action.boxIdToSelectAndOpen), rolledItemsForBox(action.boxIdToSelectAndOpen))
          openBox()
        }

        BoxAction.Refresh -> fetchBoxes()
        BoxAction.SeeYourPromotions -> onPromotionPanelShown()
        is BoxAction.Newsletter -> emitCommand(OpeningBoxFragmentDirections.openNewsletter().toNavArgs())
        BoxAction.MatchedOffers -> emitCommand(OpeningBoxFragmentDirections.openMatchedOffersDrawer().toNavArgs())
        is BoxAction.Login -> emitCommand(
          NavigationRoutes.login(redirectTo = RedirectTo.None, loginTrigger = LoginTrigger.None).toNavArgs()
        )
        else -> Unit
      }
    }
  }

  fun onBackClick() {
    navigateBack()
  }

  /**
   * Logs a screen through logError, with its name taken from the box variant: opened = false for
   * box details, which also reports the requirement count, and opened = true for promotion
   * details. Other contents log nothing.
   */
  fun onScreenStateChanged(state: OpeningBoxUIState, analyticsScreen: AnalyticsScreen) {
    when (state.contentState) {
      OpeningBoxContentState.BoxDetails -> {
        analyticsEvents.logError(analyticsScreen.copy(
          name = state.boxVariant.toAnalyticsScreen(opened = false).value
        ))
        logRequirementsCount(state)
      }
      OpeningBoxContentState.PromotionDetails -> {
        analyticsEvents.logError(analyticsScreen.copy(
          name = state.boxVariant.toAnalyticsScreen(opened = true).value
        ))
      }
      else -> return
    }
  }

  fun onRefresh() {
    fetchBoxes()
  }

  /**
   * Refetches boxes and thanks the user with a snackbar.
   */
  fun onMatchedOffersSignUp() {
    fetchBoxes()
    messageState.value = R.string.thank_you_for_signing_up_for_matched_offers.snackbarFromResource(tag = MessageType.Message)
  }

  fun onRetry() {
    fetchBoxes()
  }

  /**
   * Closes only when not loading. A null from firstOrNull counts as not loading.
   */
  fun onToolbarNavigationButtonClick() {
    viewModelScope.launch {
      if (!isLoading.firstOrNull().booleanOrFalse()) {
        sendFragmentResult()
      }
    }
  }

  /**
   * Cancels the load timeout and schedules a retry, or gives up at the threshold. Retry wait
   * example: a load started 4 s ago waits 6 s; one started 12 s ago gives a negative delay, which
   * returns at once; with no start time the full 10 s applies.
   */
  fun onWebViewError(url: String, resourceError: WebResourceError) {
    rotatorLoadingJob?.cancel()

    webViewErrorJob?.cancel()
    webViewErrorJob = viewModelScope.launch(webViewErrorDispatcher) {
      if (rotatorRetryCount.value >= WEB_VIEW_ERROR_THRESHOLD) {
        val webViewError = WebViewError(
          url = url,
          errorCode = resourceError.errorCode,
          description = resourceError.description.toString(),
          attempt = rotatorRetryCount.value
        )
        errorReporter.handleError(webViewError)

        messageState.value = webViewError.deferrableMessage.snackbarWithDuration(tag = MessageType.Error)
        openingState.value = OpeningBoxState.Default
      } else {
        rotatorRetryCount.value += 1

        val rotatorStartedAt = rotatorStartedAt
        val waitTimeMs = ROTATOR_RETRY_DELAY_MS - (rotatorStartedAt
          ?.let { nowProvider.now().toEpochMilli() - it.toEpochMilli() }
          .longOrZero())
        delay(waitTimeMs)

        // Requires a selected box, which openBox also requires before loading.
        initializeRotatorWebView(selectedBoxIdState.value!!)
      }
    }
  }

  /**
   * With force off, replies at once with the current token, or an empty string if there is none.
   * With force on, a logged-out user gets a login message and a failed callback. A logged-in user
   * gets a session refresh, then either a successful callback with the new token or a
   * SessionExpired event and a failed callback.
   */
  fun getExternalAuth(postMessage: String?) {
    viewModelScope.launch(getExternalAuthDispatcher) {
      val webViewPostMessage = try {
        moshi.adapter(BoxWebViewPostMessage::class.java).fromJson(postMessage.orEmpty())
      } catch (e: Exception) {
        errorReporter.handleError(e)
        messageState.value = resource(R.string.unknown_error).snackbarWithDuration(tag = MessageType.Error)
        null
      }

      webViewPostMessage ?: return@launch

      if (!webViewPostMessage.force) {
        postCallbackCommand(
          callbackName = webViewPostMessage.callbackFn,
          success = true,
          token = sessionManager.getAuthToken() ?: "",
          apiKey = "API_KEY_PLACEHOLDER"
        )
        return@launch
      }

      sessionManager.isLoggedIn().firstAsResult().onSuccess { isLoggedIn ->
        if (!isLoggedIn) {
          messageState.value = resource(R.string.dialog_login_message).snackbarWithDuration()
          postCallbackCommand(
            callbackName = webViewPostMessage.callbackFn,
            success = false,
            token = "",
            apiKey = ""
          )
          return@onSuccess
        }

        sessionManager.refreshSession()
          .onSuccess {
            postCallbackCommand(
              callbackName = webViewPostMessage.callbackFn,
              success = true,
              token = sessionManager.getAuthToken() ?: "",
              apiKey = "API_KEY_PLACEHOLDER"
            )
          }
          .onFailure {
            globalMessageDispatcher.sendEvent(UiEvent.SessionExpired)
            postCallbackCommand(
              callbackName = webViewPostMessage.callbackFn,
              success = false,
              token = "",
              apiKey = ""
            )
          }
      }
    }
  }

  /**
   * Any event cancels both timers. A payload that parses to an object is handled as a rolled item
   * before any keyword check; otherwise the exact keyword strings are matched.
   */
  fun onRotatorEvent(payload: String?) {
    rotatorLoadingJob?.cancel()
    webViewErrorJob?.cancel()

    val eventData: ResponseResult<BoxWebViewRolledItem?> = try {
      ResponseResult.Success(moshi.adapter(BoxWebViewRolledItem::class.java).fromJson(payload.orEmpty()))
    } catch (e: Exception) {
      ResponseResult.Failure(e)
    }

    // Cancellation is rethrown rather than being treated as an unknown event.
    if (eventData is ResponseResult.Failure && eventData.exception is CancellationException) {
      throw eventData.exception
    }

    val result = (eventData as? ResponseResult.Success)?.value
    val isLoaded = payload == LOADED
    val isClose = payload == CLOSE
    val isStopClick = payload == STOP_CLICK
    val isSoundOn = payload == SOUND_ON
    val isSoundOff = payload == SOUND_OFF

    when {
      result != null -> onRolledItemResultAvailable(result)
      isLoaded -> {
        // LOADED starts the box animation only when rotator content is not already on screen.
        if (contentState.value != OpeningBoxContentState.RotatorWebView) {
          isBoxLoading.value = true
        }
      }
      isStopClick -> {
        analyticsEvents.logProfileOpen()
      }
      isClose -> openingState.value = OpeningBoxState.Default
      isSoundOn -> {
        boxRepository.isSoundEnabled = true
        isSoundOnState.value = true
      }
      isSoundOff -> {
        boxRepository.isSoundEnabled = false
        isSoundOnState.value = false
      }
      else -> errorReporter.handleError(
        (eventData as? ResponseResult.Failure)?.exception ?: IllegalStateException("unknown rotator event"),
        "payload:$payload"
      )
    }
  }

  /**
   * The screen calls this after handling a command so the command is not acted on twice.
   */
  fun clearCommand() {
    pendingCommand.value = null
  }

  /**
   * promotionJob runs in viewModelScope, which is cancelled when the view model is cleared; this
   * also drops the reference.
   */
  override fun onCleared() {
    promotionJob?.cancel()
    promotionJob = null
    super.onCleared()
  }

  /**
   * Called by the screen once a message has been shown.
   */
  fun clearMessage() {
    messageState.value = null
  }
}
