package pl.velvirix.ui.feature.box.opening_box

import android.os.Parcelable
import android.webkit.WebResourceError
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsScreen
import app.box.price.BoxPriceData
import app.box.ui.BoxDescriptionData
import app.box.ui.BoxRequirementData
import app.box.ui.ButtonState
import app.box.ui.OpeningBoxUiState
import app.display.PriceFormatter
import app.shipping.hasNoLoginRequirement
import app.state.LastOrderResponse
import app.state.LastOrderResponseFactory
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
import pl.velvirix.AppRouter
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.longOrZero
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.flatMap
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_common.util.onFailure
import pl.velvirix.lib_common.util.onSuccess
import pl.velvirix.lib_common.util.recoverWith
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_service.model.Box
import pl.velvirix.lib_service.model.PromotionGainType
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.UiEvent
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.box.NotificationsEnabledChecker
import pl.velvirix.lib_ui_common.box.boxVariantOf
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

  companion object {
    const val SOUND_OFF = "SOUND_OFF"
    const val SOUND_ON = "SOUND_ON"
    const val CLOSE = "CLOSE"
    const val STOP_CLICK = "STOP_CLICK"
    const val LOADED = "LOADED"
    private const val PROMOTION_START_MARGIN_SECONDS = 5 * 60L
    private const val ROTATOR_LOADING_TIMEOUT_MS = 15_000L
    private const val HTTP_STATUS_REQUEST_TIMEOUT = 408
    private const val WEB_VIEW_ERROR_THRESHOLD = 3

    private const val ROTATOR_RETRY_DELAY_MS = 10_000L
    private const val ROTATOR_RETRY_LIMIT = 2
  }

  private data class BoxData(
    val selectedBoxId: Int?,
    val boxDescription: LastOrderResponse<BoxDescriptionData>,
    val activePromotionData: PromotionData?,
  )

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

  enum class MessageType {
    Message, Error
  }

  sealed interface Command {

    @Parcelize
    data class SetFragmentResult(
      val allBoxesOpened: Boolean,
      val showPromotionEndMessage: Boolean
    ) : Command, Parcelable

    data class InitializeRotatorWebView(val url: String, val baseUrl: String) : Command
    data class CallCallbackFn(
      val callbackName: String,
      val success: Boolean,
      val token: String,
      val apiKey: String
    ) : Command
  }

  enum class OpeningBoxState {
    Default,
    BoxAnimationStarted,
    BoxAnimationFinished,
    RotatorWebViewLoading,
  }

  data class PromotionDataTag(
    val boxId: Int,
    val promotionId: String,
    val boxPromotionVariant: BoxPromotionVariant,
    val productId: String,
  )

  private var promotionJob: Job? = null
  private var rotatorLoadingJob: Job? = null
  private var webViewErrorJob: Job? = null
  private var promotionLogged: Boolean = false
  private var rotatorStartedAt: Instant? = null

  data class ExternalError(
    val errorMessage: String,
    val status: Int,
    val url: String,
  ) : Exception()

  private val boxes = MutableStateFlow<List<Box>>(listOf())
  private val rolledItems = MutableStateFlow<List<BoxRepository.DetailedRolledItem>>(listOf())
  private val selectedBoxIdState = MutableStateFlow<Int?>(null)
  private val boxDescriptionState = MutableStateFlow<LastOrderResponse<BoxDescriptionData>>(LastOrderResponse.Empty)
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

  private val buttonState = MutableStateFlow<LastOrderResponse<ButtonState>>(LastOrderResponse.Empty)
  private val isSoundOnState = MutableStateFlow(boxRepository.isSoundEnabled)
  private val messageState = MutableStateFlow<UIMessage?>(null)
  private val isRefreshing = MutableStateFlow(false)
  private val pendingCommand = MutableStateFlow<Command?>(null)
  private val openingState = MutableStateFlow(OpeningBoxState.Default)
  private val contentState = MutableStateFlow(OpeningBoxContentState.InitialState)
  private val isBoxLoading = MutableStateFlow(false)

  private fun rolledItemsForBox(boxId: Int) = rolledItems.value.filter { it.boxId == boxId }

  override val isLoading: Flow<Boolean> =
    Flows.combineLatest(super.isLoading, openingState, isBoxLoading) { isLoading, openingState, boxLoading ->
      isLoading || when (openingState) {
        OpeningBoxState.BoxAnimationStarted -> true

        OpeningBoxState.RotatorWebViewLoading -> true

        OpeningBoxState.BoxAnimationFinished,
        OpeningBoxState.Default -> false
      } || boxLoading
    }

  private val backActionEnabled =
    contentState.map { state -> state != OpeningBoxContentState.InitialState }

  private val rotatorRetryCount = MutableStateFlow(1)

  val uiState: StateFlow<OpeningBoxUiState> =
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

      OpeningBoxUiState(
        description = boxData.boxDescription.value,
        variant = boxVariantOf(boxData.selectedBoxId ?: initialBoxId),
        promotionData = boxData.activePromotionData,
        isLoading = isLoading,
        buttonState = button.value.takeIf { !isRotatorLoading },
        message = message,
        commands = command,
        contentState = contentState,
        isBoxLoading = boxLoading,
        backActionEnabled = backActionEnabled,
        isSoundOn = isSoundOn,
        isRotatorLoading = isRotatorLoading,
      )
    }.stateInScope(OpeningBoxUiState.default)

  init {
    setupContentStateUpdates()
    setupButtonStateUpdates()
  }

  private fun initializeRotatorWebView(boxId: Int) {
    rotatorStartedAt = nowProvider.now()
    pendingCommand.value = Command.InitializeRotatorWebView(
      url = "$rotatorUrl${boxId}",
      baseUrl = websiteBaseUrl
    )

    webViewErrorJob?.cancel()
    rotatorLoadingJob?.cancel()
    rotatorLoadingJob = viewModelScope.launch(webViewLoadingTimeoutTimerDispatcher) {
      delay(ROTATOR_LOADING_TIMEOUT_MS)
      if (rotatorRetryCount.value < ROTATOR_RETRY_LIMIT) {
        rotatorRetryCount.value += 1
        initializeRotatorWebView(boxId)
        return@launch
      } else {
        openingState.value = OpeningBoxState.Default
        errorReporter.handleError(IllegalStateException("startRotatorWebViewLoadingTimeout"))
        messageState.value = snackbarWithDuration(resource(R.string.unknown_error), type = MessageType.Error)
      }
    }
  }

  private fun onPromotionFinished(allBoxesOpened: Boolean) {
    if (allBoxesOpened) {
      sendFragmentResult(showPromotionEndMessage = true)
    } else {
      fetchBoxes()
      messageState.value = snackbarFromResource(
        resourceId = R.string.opening_boxes_promotion_end_message,
        type = MessageType.Message
      )
    }
  }

  private fun logRequirementsCount(oldState: OpeningBoxUiState) {
    if (oldState.promotionData == null) {
      val requirements = oldState.description?.requirementList.orEmpty()
      val requirementsTotalCount = requirements.size
      val requirementsDoneCount = requirements.count { it.isSatisfied }

      if (requirementsDoneCount < requirementsTotalCount) {
        analyticsEvents.logCouponApplied(requirementsDoneCount.toString())
      }
    }
  }

  private fun onRolledItemResultAvailable(webViewData: BoxWebViewRolledItem) {
    viewModelScope.launch {
      sessionManager.loggedIn.firstAsResult().exhaustive(
        onFailure = {
          errorReporter.handleError(it)
          messageState.value = snackbarFromThrowable(it, type = MessageType.Error)
          openingState.value = OpeningBoxState.Default
        },
        onSuccess = { isLoggedIn ->
          val boxId = selectedBoxIdState.value!!
          val box = findBox(boxId)

          if (box.hasNoLoginRequirement) {
            boxRepository.setItemAvailableForUnloggedCustomer(
              isLoggedIn,
              webViewData.boxItemRolledResourceId
            )
          }

          val promotionVariant =
            webViewData.boxRarity.type.toPromotionVariant()
          val promotionId = webViewData.boxRarity.value.takeIf {
            promotionVariant != BoxPromotionVariant.Standard
          }
          val newPromotionData = PromotionData(
            variant = promotionVariant,
            id = promotionId,
            photoUrl = webViewData.photoUrl,
            categoryName = webViewData.categoryName,
            name = webViewData.name,
            rating = webViewData.rating,
            ratingCount = webViewData.ratingCount,
            priceData =
              BoxPriceData(
                price = priceFormatter.formatPrice(webViewData.catalogPrice),
                promotionGain =
                  webViewData.promotionInfo?.promotionGain?.let {
                    BoxPromotionGain(
                      value = it.gainValue,
                      type = it.gainType.mapGainType(),
                    )
                  },
              ),
            omnibusPriceData = if (webViewData.promotionInfo?.omnibusPrice != null) {
              BoxPriceData(
                price = priceFormatter.formatPrice(webViewData.promotionInfo.omnibusPrice),
                promotionGain = webViewData.promotionInfo.regularPromotionGain?.let {
                  BoxPromotionGain(
                    value = it.gainValue,
                    type = it.gainType.mapGainType(),
                  )
                }
              )
            } else {
              null
            },

            price = priceFormatter.formatPrice(webViewData.boxPrice),
            priceValue = webViewData.boxPrice,
            endDate = MoshiInstantAdapter.fromJson(webViewData.expireDate),
            saleStatus = webViewData.saleStatus.toPromotionStatus(),
            tag = PromotionDataTag(
              boxId = box.boxId,
              promotionId = webViewData.boxItemRolledResourceId,
              boxPromotionVariant = webViewData.boxRarity.type.toPromotionVariant(),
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

  private fun openBox() {
    viewModelScope.launch {
      rotatorRetryCount.value = 1
      val isSessionAboutToExpire = sessionManager.sessionExpirationDate?.isBefore(
        nowProvider.now().plusSeconds(PROMOTION_START_MARGIN_SECONDS)
      ).booleanOrFalse
      val result = if (isSessionAboutToExpire) {
        sessionManager.refreshSession()
      } else {
        successUnit()
      }

      result.exhaustive(
        onFailure = {
          errorReporter.handleError(it)
          messageState.value = snackbarFromThrowable(it, type = MessageType.Error)
        },
        onSuccess = {
          openingState.value = OpeningBoxState.RotatorWebViewLoading
          initializeRotatorWebView(selectedBoxIdState.value!!)
        }
      )
    }
  }

  private fun runSafely(block: () -> Unit) {
    try {
      block()
    } catch (e: BoxNotFoundException) {
      errorReporter.handleError(e)
      messageState.value = snackbarFromThrowable(e, type = MessageType.Error)
    }
  }

  private fun updateBoxState(
    box: Box,
    boxRolledItems: List<BoxRepository.DetailedRolledItem>,
    selectPromotion: PromotionData? = null,
  ) {
    val rolledItemsForBox = boxRolledItems.filter { it.boxId == box.boxId }
      .sortedByDescending { it.endDate }

    // Have rolled item that is the same as selected promotion
    selectPromotion?.let { promo ->
      if (rolledItemsForBox.all { rolledItem -> rolledItem.boxItemRolledResourceId != (promo.tag as PromotionDataTag).promotionId }) {
        errorReporter.handleError(IllegalStateException("rolled item not found in box"))
      }
    }

    val promotionId = (selectPromotion?.tag as PromotionDataTag?)?.promotionId
    val currentRolledItem =
      (rolledItemsForBox
        .firstOrNull { it.boxItemRolledResourceId == promotionId }
        ?: rolledItemsForBox.firstOrNull())
        ?.takeIf { box.hasCustomerOpenedBox }

    val promotionData = currentRolledItem?.let { currentRolledItem ->
      val promotionVariant = currentRolledItem.boxRarity.rarityType.toPromotionVariant()
      PromotionData(
        variant = promotionVariant,
        id = currentRolledItem.boxRarity.promotionId.takeIf {
          promotionVariant != BoxPromotionVariant.Standard
        },
        photoUrl = currentRolledItem.photoUrl,
        categoryName = currentRolledItem.categoryName,
        name = currentRolledItem.name,
        rating = currentRolledItem.rating,
        ratingCount = currentRolledItem.ratingCount,
        priceData = BoxPriceData(
          price = priceFormatter.formatPrice(currentRolledItem.boxPrice),
          promotionGain = currentRolledItem.promotionGain?.toBoxPromotionGain(),
        ),
        omnibusPriceData = if (currentRolledItem.catalogPrice != null) {
          BoxPriceData(
            price = priceFormatter.formatPrice(currentRolledItem.catalogPrice!!),
            promotionGain = currentRolledItem.regularPromotionGain?.toBoxPromotionGain()
          )
        } else {
          null
        },

        price = priceFormatter.formatPrice(currentRolledItem.omnibusPrice),
        priceValue = currentRolledItem.omnibusPrice,
        endDate = currentRolledItem.endDate,
        saleStatus = currentRolledItem.saleStatus.toPromotionStatus(),
        tag = PromotionDataTag(
          boxId = box.boxId,
          promotionId = currentRolledItem.boxItemRolledResourceId,
          boxPromotionVariant = currentRolledItem.boxRarity.rarityType.toPromotionVariant(),
          productId = currentRolledItem.productId,
        ),
      )
    }

    activePromotionState.value = promotionData

    selectedBoxIdState.value = box.boxId

    boxDescriptionState.value =
      LastOrderResponseFactory.create(
        BoxDescriptionData(
          name = box.name,
          description = box.recordDiscountText,
          requirementList = box.requirements.orEmpty()
            .sortedByDescending { it.isMatched }
            .map {
              BoxRequirementData(
                isSatisfied = it.isMatched,
                message = it.description.toDeferrableString(),
                isRealized = it.isRequested,
              )
            },
        ),
      )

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

  private fun sendFragmentResult(showPromotionEndMessage: Boolean = false) {
    val allBoxesOpened = boxes.value.isNotEmpty() && boxes.value.all { it.hasCustomerOpenedBox }
    pendingCommand.value = Command.SetFragmentResult(
      allBoxesOpened = allBoxesOpened,
      showPromotionEndMessage = showPromotionEndMessage
    )
  }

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
        when {
          boxState == null || isLoading || isRefreshing -> null
          activePromo != null -> ButtonState(BoxAction.SeeYourPromotions)
          !boxState.hasCustomerOpenedBox -> ButtonState(BoxAction.OpenBox(boxState.boxId))
          else -> ButtonState(BoxAction.Refresh)
        }
      }.onEach { state ->
        buttonState.value = if (state != null) LastOrderResponseFactory.create(state) else LastOrderResponse.Empty
      }.collect()
    }
  }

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

  private fun startPromotionTimerForBox(box: Box, promotion: PromotionData?) {
    viewModelScope.launch {
      promotionJob?.cancel()
      promotionJob = null

      if (promotion == null) {
        return@launch
      }

      val endTime = promotion.endDate ?: return@launch
      val isEndTimeBeforeBoxOpens = box.nextBoxOpeningPossibleDate?.let { endTime.isBefore(it) }.booleanOrFalse

      val now = timeRepository.getServerTime(false).getOrDefault(nowProvider.now())
      if (endTime.isAfter(now)) {
        promotionJob = viewModelScope.launch(promotionTimerDispatcher) {
          delay(Duration.between(now, endTime).toMillis())
          onPromotionFinished(isEndTimeBeforeBoxOpens)
        }
      }
    }
  }

  private fun PromotionGainType.mapGainType(): BoxPromotionGain.Type =
    when (this) {
      PromotionGainType.Percentage -> BoxPromotionGain.Type.Percentage
      PromotionGainType.Currency -> BoxPromotionGain.Type.Currency
    }

  private fun fetchBoxes(promotionData: PromotionData? = null) {
    viewModelScope.launchWithLoading(loadingCounter = loadingCounter) {
      isRefreshing.value = true

      sessionManager.checkSession()
        // A failed session check doesn't stop the boxes from loading
        .recoverWith { successUnit() }
        .flatMap {
          val boxesDeferred = async { boxRepository.getBoxes() }
          val rolledItemsDeferred = async { boxRepository.getRolledItems() }

          ResponseResults.zip(boxesDeferred.await(), rolledItemsDeferred.await())
        }
        .exhaustive(
          onFailure = {
            messageState.value =
              snackbarFromThrowable(
                throwable = it,
                onActionButtonClick = { fetchBoxes() },
                type = MessageType.Error
              )
            errorReporter.handleError(it)
          },
          onSuccess = { (boxes, rolledItems) ->
            val boxesList = boxes.boxes
            if (boxNotificationsPermissionHelper.canShowNotifications()) {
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

            if (messageState.value?.type == MessageType.Error) {
              messageState.value = null
            }

            when {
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

  private fun findBox(boxId: Int): Box = boxes.value.find { it.boxId == boxId } ?: throw BoxNotFoundException()

  fun onExternalError(errorData: String?) {
    val error: BoxWebViewError? = try {
      moshi.adapter(BoxWebViewError::class.java).fromJson(errorData.orEmpty())
    } catch (e: Exception) {
      errorReporter.handleError(e, "payload:$errorData")
      messageState.value = snackbarWithDuration(resource(R.string.unknown_error), type = MessageType.Error)
      null
    }

    error?.error?.let { errorDetails ->
      val errorUrl = errorDetails.url
      val status = errorDetails.status ?: -1
      val externalError =
        ExternalError(
          errorMessage = errorDetails.message,
          status = status,
          url = errorUrl
        )
      errorReporter.handleError(externalError, "payload:$errorData")

      messageState.value = snackbarFromText(message = errorDetails.message)
      openingState.value = OpeningBoxState.Default

      viewModelScope.launch {
        val eventTag = errorDetails.url.substringBefore('?').substringAfterLast('/')

        analyticsEvents.logExternalError(
          pageTag = eventTag,
          status = errorDetails.status ?: -1,
          errorData = errorDetails.message,
        )
      }
    }
  }

  fun onPromotionPanelShown() {
    sendFragmentResult()
  }

  fun onBoxAnimationFinished() {
    openingState.value = OpeningBoxState.BoxAnimationFinished
    isBoxLoading.value = false
  }

  fun onBoxAnimationStarted() {
    openingState.value = OpeningBoxState.BoxAnimationStarted
  }

  fun logPromotionViewed(promotionData: PromotionData) {
    if (!promotionLogged) {
      val tag = promotionData.tag as PromotionDataTag

      analyticsEvents.logScreenView(
        name = boxVariantOf(tag.boxId).toAnalyticsScreen(promotionDetails = true),
        analyticsProduct = AnalyticsProduct(
          null,
          null,
          null,
          null,
          tag.productId,
          promotionData.name,
          promotionData.priceValue,
          EventLocation.Box(tag.boxPromotionVariant.toAnalyticsRarity().rarityValue).location,
        ),
      )

      promotionLogged = true
    }
  }

  fun onPromotionClick(promotionData: PromotionData) {
    val promotionTag = promotionData.tag as PromotionDataTag

    val location = EventLocation.Box(promotionTag.boxPromotionVariant.toAnalyticsRarity().rarityValue)
    analyticsEvents.logLocationSelect(location)

    emitCommand(
      AppRouter.productDetails(
        productViewType = ProductViewType.Product(
          identifier = promotionTag.productId,
        ),
        location = location
      ).toNavArgs()
    )
  }

  fun onButtonClick(buttonState: ButtonState) {
    runSafely {
      when (val action = buttonState.action) {
        is BoxAction.OpenBox -> openBox()
        is BoxAction.SelectBox ->
          updateBoxState(findBox(action.boxIdToSelect), rolledItemsForBox(action.boxIdToSelect))

        is BoxAction.SelectAndOpenBox -> {
          updateBoxState(findBox(action.boxIdToSelectAndOpen), rolledItemsForBox(action.boxIdToSelectAndOpen))
          openBox()
        }

        BoxAction.Refresh -> fetchBoxes()
        else -> Unit
      }
    }
  }

  fun onBackClick() {
    emitNone()
  }

  fun onScreenStateChanged(state: OpeningBoxUiState, analyticsScreen: AnalyticsScreen) {
    when (state.contentState) {
      OpeningBoxContentState.BoxDetails -> {
        analyticsEvents.logError(analyticsScreen.copy(
          name = state.variant.toAnalyticsScreen(promotionDetails = false).name
        ))
        logRequirementsCount(state)
      }
      OpeningBoxContentState.PromotionDetails -> {
        analyticsEvents.logError(analyticsScreen.copy(
          name = state.variant.toAnalyticsScreen(promotionDetails = true).name
        ))
      }
      else -> return
    }
  }

  fun onRefresh() {
    fetchBoxes()
  }

  fun onMatchedOffersSignUp() {
    fetchBoxes()
    messageState.value = snackbarFromResource(
      resourceId = R.string.thank_you_for_signing_up_for_matched_offers,
      type = MessageType.Message
    )
  }

  fun onRetry() {
    fetchBoxes()
  }

  fun onToolbarNavigationButtonClick() {
    viewModelScope.launch {
      if (!isLoading.firstOrNull().booleanOrFalse) {
        sendFragmentResult()
      }
    }
  }

  fun onWebViewError(url: String, resourceError: WebResourceError) {
    rotatorLoadingJob?.cancel()

    webViewErrorJob?.cancel()
    webViewErrorJob = viewModelScope.launch(webViewErrorDispatcher) {
      if (rotatorRetryCount.value >= WEB_VIEW_ERROR_THRESHOLD) {
        val webViewError = WebViewError(
          url = url,
          errorCode = resourceError.errorCode,
          errorMessage = resourceError.description.toString(),
          tries = rotatorRetryCount.value
        )
        errorReporter.handleError(webViewError)

        messageState.value = snackbarWithDuration(webViewError.displayMessage, type = MessageType.Error)
        openingState.value = OpeningBoxState.Default
      } else {
        rotatorRetryCount.value += 1

        val rotatorStartedAt = rotatorStartedAt
        val waitTimeMs = ROTATOR_RETRY_DELAY_MS - (rotatorStartedAt
          ?.let { nowProvider.now().toEpochMilli() - it.toEpochMilli() }
          .longOrZero)
        delay(waitTimeMs)

        initializeRotatorWebView(selectedBoxIdState.value!!)
      }
    }
  }

  fun getExternalAuth(postMessage: String?) {
    viewModelScope.launch(getExternalAuthDispatcher) {
      val webViewPostMessage = try {
        moshi.adapter(BoxWebViewPostMessage::class.java).fromJson(postMessage.orEmpty())
      } catch (e: Exception) {
        errorReporter.handleError(e)
        messageState.value = snackbarWithDuration(resource(R.string.unknown_error), type = MessageType.Error)
        null
      }

      webViewPostMessage ?: return@launch

      if (!webViewPostMessage.force) {
        postCallbackCommand(
          callbackName = webViewPostMessage.callbackFn,
          success = true,
          token = sessionManager.token ?: "",
          apiKey = "API_KEY_PLACEHOLDER"
        )
        return@launch
      }

      sessionManager.loggedIn.firstAsResult().onSuccess { isLoggedIn ->
        if (!isLoggedIn) {
          messageState.value = snackbarWithDuration(resource(R.string.dialog_login_message))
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
              token = sessionManager.token ?: "",
              apiKey = "API_KEY_PLACEHOLDER"
            )
          }
          .onFailure {
            globalMessageDispatcher.send(UiEvent.SessionExpired)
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

  fun onRotatorEvent(payload: String?) {
    rotatorLoadingJob?.cancel()
    webViewErrorJob?.cancel()

    val eventData: ResponseResult<BoxWebViewRolledItem?> = try {
      ResponseResult.Success(moshi.adapter(BoxWebViewRolledItem::class.java).fromJson(payload.orEmpty()))
    } catch (e: Exception) {
      ResponseResult.Failure(e)
    }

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
        if (contentState.value != OpeningBoxContentState.RotatorWebView) {
          isBoxLoading.value = true
        }
      }
      isStopClick -> {
        analyticsEvents.logProfileOpen()
      }
      isClose -> openingState.value = OpeningBoxState.Default
      isSoundOn -> {
        boxRepository.setSoundEnabled(true)
        isSoundOnState.value = true
      }
      isSoundOff -> {
        boxRepository.setSoundEnabled(false)
        isSoundOnState.value = false
      }
      else -> errorReporter.handleError(
        (eventData as? ResponseResult.Failure)?.exception ?: IllegalStateException("unknown rotator event"),
        "payload:$payload"
      )
    }
  }

  fun clearCommand() {
    pendingCommand.value = null
  }

  override fun onCleared() {
    promotionJob?.cancel()
    promotionJob = null
    super.onCleared()
  }

  fun clearMessage() {
    messageState.value = null
  }
}
