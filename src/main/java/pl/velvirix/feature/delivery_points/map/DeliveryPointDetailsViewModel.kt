/*
 * Backs a screen that shows one delivery point's details, its map marker and a delivery-date
 * cutoff countdown, and lets the user remove the point. Construction triggers a details fetch and
 * a delivery-date fetch, whose results are written into private mutable states for details, map
 * data, errors, the cutoff time and instant, the delivery date item and pending actions. Derived
 * flows turn those states into map, detail and toolbar models, and uiState merges them with the
 * loading flow into one DeliveryPointDetailsUiState. Map data is gated behind enableRemove, and
 * the cutoff countdown is wired up only by startCutoffTimer. Failures are reported through
 * errorReporter and shown through errorState with a retry that repeats the failed call.
 */
package pl.velvirix.feature.delivery_points.map

import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.e50.u
import com.microsoft.clarity.mv.d
import com.microsoft.clarity.mv.t1
import com.microsoft.clarity.o30.z
import com.microsoft.clarity.qv.l
import com.microsoft.clarity.w20.b
import com.microsoft.clarity.w20.e
import java.time.Instant
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.DeliveryDateQueryItem
import pl.velvirix.lib_service.model.DeliveryPointDetails
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.toDeferrableStringArg
import pl.velvirix.lib_ui_common.toErrorState

/**
 * deliveryPointId is used both for the requests and as a toolbar fallback before details arrive,
 * and a selectedShipmentMethodType of Unknown turns off the delivery date lookup entirely.
 */
class DeliveryPointDetailsViewModel(
    private val deliveryPointId: String,
    private val deliveryPointsInteractor: com.microsoft.clarity.r50.a,
    private val mapCalculator: MapCalculator,
    private val selectedShipmentMethodType: ShipmentMethodType,
    private val productsRepository: z,
    private val basketManager: com.microsoft.clarity.e30.a,
    private val nowProvider: e,
    private val cutoffTimeRemainingTimeCountdownTimer: com.microsoft.clarity.m50.c,
    private val errorReporter: com.microsoft.clarity.o20.c,
    private val currentScreenManager: com.microsoft.clarity.e30.c,
) : NavigationViewModel() {
    /**
     * Holds the job created by setupCutoffTimerUpdates so that a restart or stop can cancel it,
     * and it is null when no timer updates are wired.
     */
    private var refreshJob: t1? = null

    /**
     * Stays null until a successful details fetch, and every derived flow treats null as "nothing
     * to show yet".
     */
    private val detailsState = l.a<DeliveryPointDetails?>(null)

    private val mapDataState = l.a(com.microsoft.clarity.s00.d.e.a())

    /**
     * A null value means no error is shown; it is set by failed fetch or remove calls and reset by
     * clearErrorState.
     */
    private val errorState = l.a<com.microsoft.clarity.e50.t?>(null)

    /**
     * Remaining milliseconds reported by the countdown's onTick, or null when no countdown is
     * active or it has finished.
     */
    private val cutoffTimerState = l.a<Long?>(null)

    /**
     * Set from the fetched item's deliveryDate and cleared when the countdown finishes.
     */
    private val cutoffInstantState = l.a<Instant?>(null)

    private val deliveryDateItemState = l.a<DeliveryDateQueryItem?>(null)

    /**
     * Starts false, and in this class it is only ever set to true, by enableRemove, so once map
     * data starts flowing the gate stays open.
     */
    private val removeEnabledState = l.a(false)

    /**
     * Produces null until details are loaded, and after that a detail model is rebuilt whenever
     * the favorites, the countdown, the cutoff instant or the basket's payment method changes; the
     * current time is read anew on each rebuild.
     */
    private val detailsDataFlow =
        Flows.combineLatest(
            detailsState, deliveryPointsInteractor.e(), cutoffTimerState, cutoffInstantState,
            basketManager.x().map { optionalBasket -> optionalBasket.a()?.paymentMethod?.type }
        ) { details, favoritesIds, cutoffTimer, cutoffDateTime, paymentMethodType ->
            val mapType = deliveryPointsInteractor.g()
            details?.let { pointDetails ->
                com.microsoft.clarity.u00.b.a(
                    pointDetails,
                    favoritesIds.contains(pointDetails.id),
                    com.microsoft.clarity.c60.a.c.a(
                        cutoffTimer, true, selectedShipmentMethodType,
                        // An unknown or missing payment method falls back to DotPayCard
                        paymentMethodType.takeIf { it != PaymentMethodType.Unknown }
                            ?: PaymentMethodType.DotPayCard
                    ),
                    cutoffDateTime,
                    nowProvider.a(),
                    mapType
                )
            }
        }


    /**
     * The lambda's enabled parameter carries the loading value, so the toolbar is disabled while
     * loading and enabled otherwise.
     */
    private val toolbarStateFlow = Flows.combineLatest(detailsState, loadingFlow()) { details, enabled ->
        val mapType = deliveryPointsInteractor.g()
        ToolbarState(
            title = when (mapType) {
                DeliveryPointsProvider.InPost ->
                    ResourceDeferrableString(
                        com.microsoft.clarity.n00.d.o.h1,
                        (details?.id ?: deliveryPointId).toDeferrableStringArg()
                    )
                // A Polish Post point is titled by its name when details carry one; otherwise, as
                // for InPost, a formatted resource with the id is used, falling back to the
                // constructor id before details are loaded.
                DeliveryPointsProvider.PolishPost ->
                    details?.name?.toDeferrableString()
                        ?: ResourceDeferrableString(
                            com.microsoft.clarity.n00.d.o.e1,
                            (details?.id ?: deliveryPointId).toDeferrableStringArg()
                        )
            },
            enabled = !enabled
        )
    }

    /**
     * Emits null until details exist, which listOfNotNull later turns into an empty marker list.
     */
    private val mapMarkerFlow = detailsState.map { details ->
        details?.let {
            // Highlighted points and normal points map their marker type through different
            // functions, and a point without a marker type gets a fixed drawable resource instead.
            val markerResource = details.markerType?.let { type ->
                com.microsoft.clarity.a70.h.d(
                    if (details.isHighlighted) {
                        com.microsoft.clarity.h60.h.a.a(type)
                    } else {
                        com.microsoft.clarity.h60.h.a.b(type)
                    }
                )
            } ?: com.microsoft.clarity.a70.h.c(com.microsoft.clarity.n00.d.g.w6)

            com.microsoft.clarity.s00.f(
                details.id,
                details.coordinates.latitude,
                details.coordinates.longitude,
                markerResource,
                true,
                false,
                2f
            )
        }
    }

    /**
     * One-shot UI commands read from uiState, and the view clears them via clearAction or
     * dismissRemoveDialog once handled.
     */
    sealed class Action {
        data object ShowRemoveConfirmationDialog : Action()

        data object SetFragmentResultAfterRemoval : Action()
    }

    data class ToolbarState(
        val title: DeferrableString,
        val enabled: Boolean,
    )

    private val actionState = l.a<Action?>(null)

    // Map data is only emitted once removeEnabledState has become true
    private val mapDataStateFlow =
        Flows.combineLatest(
            mapDataState,
            mapMarkerFlow,
            removeEnabledState.filter { it }
        ){
                mapData, details, _ ->
            com.microsoft.clarity.s00.c(
                listOfNotNull(details),
                mapData,
            )
        }


    /**
     * Starts as DeliveryPointDetailsUiState.initial() and is then rebuilt from the latest value of
     * each of the six sources.
     */
    val uiState =
        toStateFlow(
            Flows.combineLatest(
                mapDataStateFlow,
                errorState,
                detailsDataFlow,
                toolbarStateFlow,
                actionState,
                loadingFlow()
            ) { cs, error, sa, tb, action, enabled ->
                DeliveryPointDetailsUiState(
                    cs,
                    error,
                    sa,
                    tb,
                    action,
                    enabled
                )
            },
            DeliveryPointDetailsUiState.initial()
        )

    /**
     * Both fetches are triggered at construction, but the cutoff countdown is not, so the screen
     * must call startCutoffTimer for the countdown to be wired.
     */
    init {
        fetchDeliveryPointDetails()
        fetchDeliveryDate()
    }

    override fun onCleared() {
        cancelRefreshJob()
        // This timer call runs only here on clearing, whereas stopCutoffTimer cancels just the
        // refresh job.
        cutoffTimeRemainingTimeCountdownTimer.a()
        super.onCleared()
    }

    private fun cancelRefreshJob() {
        refreshJob?.cancel()
        // Clearing the reference means a second cancel is a no-op and a later start creates a
        // fresh job.
        refreshJob = null
    }

    private fun fetchDeliveryPointDetails() {
        viewModelScope.b(exceptionHandler()) {
            when (val result = deliveryPointsInteractor.f(deliveryPointId)) {
                is ResponseResult.Error -> {
                    try {
                        var newError: Throwable = result.error

                        // The original error is reported before any 404 mapping, so the reporter
                        // sees the API exception and not the user-facing replacement.
                        errorReporter.a(newError)

                        // A missing point is shown as temporarily unavailable
                        if (newError is ApiErrorsException && newError.code == 404) {
                            // This replacement carries the point id and provider, so its message
                            // names the point in provider-specific wording.
                            newError = DeliveryPointTemporaryUnavailable(
                                deliveryPointId = deliveryPointId,
                                deliveryPointsProvider = deliveryPointsInteractor.g()
                            )
                        }
                        errorState.update {
                            newError.toErrorState(
                                tryAgain = { fetchDeliveryPointDetails() }
                            )
                        }
                    } catch (e: Exception) {
                        errorReporter.a(e)
                        var errorToShow: Throwable = e

                        if (errorToShow is ApiErrorsException && errorToShow.code == 404) {
                            errorToShow = DeliveryPointTemporaryUnavailable(
                                deliveryPointId = deliveryPointId,
                                deliveryPointsProvider = deliveryPointsInteractor.g()
                            )
                        }

                        errorState.update {
                            errorToShow.toErrorState(
                                tryAgain = { fetchDeliveryPointDetails() }
                            )
                        }
                    }
                }

                is ResponseResult.Success -> {
                    try {
                        val details = result.value

                        // Details are written before map data is calculated, so if mapCalculator
                        // throws, the details stay visible while an error with a retry is also
                        // set.
                        detailsState.update {
                            details
                        }

                        mapDataState.update {
                            // The map data is calculated from a list holding a single point built
                            // from this point's latitude and longitude.
                            mapCalculator.calculate(
                                listOf(
                                    com.microsoft.clarity.s00.b(
                                        details.coordinates.latitude,
                                        details.coordinates.longitude
                                    )
                                )
                            )
                        }
                    } catch (e: Exception) {
                        errorReporter.a(e)

                        var errorToShow: Throwable = e

                        if (errorToShow is ApiErrorsException && errorToShow.code == 404) {
                            errorToShow = DeliveryPointTemporaryUnavailable(
                                deliveryPointId = deliveryPointId,
                                deliveryPointsProvider = deliveryPointsInteractor.g()
                            )
                        }
                        errorState.update {
                            errorToShow.toErrorState(
                                tryAgain = { fetchDeliveryPointDetails() }
                            )
                        }
                    }
                }
            }.exhaustive
        }
    }

    private fun fetchDeliveryDate() {
        // With an Unknown shipment type no request is made, so deliveryDateItemState and
        // cutoffInstantState stay null and the countdown has nothing to run on.
        if (selectedShipmentMethodType == ShipmentMethodType.Unknown) return

        viewModelScope.d {
            // Both branches yield a ResponseResult, so a basket failure and a product query
            // failure are both handled by the shared also block below.
            when (val basketResult = basketManager.v()) {
                is ResponseResult.Error -> {
                    ResponseResult.Error(basketResult.error)
                }

                is ResponseResult.Success -> {
                    try {
                        val basket = basketResult.value
                        // A basket with null items becomes an empty list, so the product query
                        // still runs, just with no ids.
                        val basketItems = basket.items.orEmpty()

                        val itemsIds = basketItems.map { basketItem -> basketItem.productId }

                        // The configuration depends on the provider: InPost builds it from the
                        // shipment type's id, while Polish Post uses one fixed value regardless of
                        // type.
                        val includeConfiguration = selectedShipmentMethodType
                            .let { type ->
                                when (deliveryPointsInteractor.g()) {
                                    DeliveryPointsProvider.InPost ->
                                        com.microsoft.clarity.q30.c.c(type.id)
                                    DeliveryPointsProvider.PolishPost ->
                                        com.microsoft.clarity.q30.c.d
                                }
                            }

                        productsRepository.o(
                            itemsIds,
                            includeConfiguration
                        )
                    } catch (e: Exception) {
                        ResponseResult.Error(e)
                    }
                }
            }.also { result ->
                try {
                    when (result) {
                        is ResponseResult.Error -> {
                            // A failed delivery date lookup is only reported, and errorState is
                            // left untouched, so the screen shows no error for it.
                            errorReporter.a(result.error)
                        }

                        is ResponseResult.Success -> {
                            // The item may be null, which clears both the item and the cutoff
                            // instant.
                            val deliveryDateItem = result.value.a()

                            deliveryDateItemState.update {
                                deliveryDateItem
                            }

                            cutoffInstantState.update {
                                deliveryDateItem?.deliveryDate
                            }
                        }
                    }
                } catch (e: Exception) {
                    errorReporter.a(e)
                }.exhaustive
            }
        }
    }

    private fun setupCutoffTimerUpdates() {
        // Any previous job is cancelled first so that only one handler drives the countdown at a
        // time.
        refreshJob?.cancel()
        refreshJob = viewModelScope.d {
            deliveryDateItemState.a(object : com.microsoft.clarity.qv.c<DeliveryDateQueryItem?> {
                override suspend fun b(item: DeliveryDateQueryItem?) {
                    // The epoch millis of now are subtracted from the cutoff Instant and the
                    // result is read back as epoch millis, giving the difference; a cutoff at now
                    // plus 90000 ms yields 90000.
                    val cutoffRemainingTimeMillis =
                        item?.cutoffTime?.minusMillis(nowProvider.a().toEpochMilli())
                            ?.toEpochMilli()

                    if (cutoffRemainingTimeMillis != null) {
                        // Each tick publishes the remaining milliseconds, and finishing clears the
                        // timer, the instant and the item together, so the detail model drops its
                        // cutoff data.
                        cutoffTimeRemainingTimeCountdownTimer.c(
                            cutoffRemainingTimeMillis = cutoffRemainingTimeMillis,
                            onTick = { remainingMillis ->
                                cutoffTimerState.update {
                                    remainingMillis
                                }
                            },
                            onFinish = {
                                cutoffTimerState.update { null }
                                cutoffInstantState.update { null }
                                deliveryDateItemState.update { null }
                            }
                        )
                    } else {
                        // With no item or no cutoff time, the timer call here is made and the
                        // displayed remaining time is cleared.
                        cutoffTimeRemainingTimeCountdownTimer.a()

                        cutoffTimerState.update {
                            null
                        }
                    }
                }
            })
        }
    }

    fun startCutoffTimer() {
        setupCutoffTimerUpdates()
    }

    /**
     * This only cancels and forgets the refresh job, so a later startCutoffTimer sets it up again
     * from scratch.
     */
    fun stopCutoffTimer() {
        cancelRefreshJob()
    }

    fun clearAction() {
        actionState.update { null }
    }

    /**
     * A Throwable used only to replace a 404 from the details request, whose a() message names the
     * point's id in wording chosen by its provider.
     */
    data class DeliveryPointTemporaryUnavailable(
        private val deliveryPointId: String,
        private val deliveryPointsProvider: DeliveryPointsProvider
    ) : Throwable(), u {
        override fun a(): DeferrableString =
            when (deliveryPointsProvider) {
                DeliveryPointsProvider.InPost -> ResourceDeferrableString(
                    com.microsoft.clarity.n00.d.o.Y1,
                    deliveryPointId.toDeferrableStringArg()
                )
                DeliveryPointsProvider.PolishPost -> ResourceDeferrableString(
                    com.microsoft.clarity.n00.d.o.o1,
                    deliveryPointId.toDeferrableStringArg()
                )
            }
    }

    fun clearErrorState() {
        errorState.update {
            null
        }
    }

    /**
     * Back, close and home all navigate to the same destination.
     */
    fun onBackClicked() {
        navigate(com.microsoft.clarity.f30.c.c)
    }

    fun onCloseClicked() {
        navigate(com.microsoft.clarity.f30.c.c)
    }

    /**
     * Opening the gate lets mapDataStateFlow emit, so until this is called the map part of uiState
     * gets no data from this class.
     */
    fun enableRemove() {
        removeEnabledState.update { true }
    }

    fun dismissRemoveDialog() {
        actionState.update { null }

    }

    /**
     * It follows the same error pattern as fetchDeliveryPointDetails but without the 404 mapping,
     * and its retry repeats the removal.
     */
    fun removeDeliveryPoint() {
        viewModelScope.b(exceptionHandler()) {
            when (val result = deliveryPointsInteractor.c(deliveryPointId)) {
                is ResponseResult.Error -> {
                    try {
                        val newError = result.error

                        errorReporter.a(newError)

                        errorState.update {
                            newError.toErrorState(
                                tryAgain = { removeDeliveryPoint() }
                            )
                        }
                    } catch (e: Exception) {
                        errorReporter.a(e)

                        val newError = e

                        errorState.update {
                            newError.toErrorState(
                                tryAgain = { removeDeliveryPoint() }
                            )
                        }
                    }
                }

                is ResponseResult.Success -> {
                    try {
                        // On success the screen is asked to set its fragment result, and the
                        // action stays set until clearAction or dismissRemoveDialog resets it.
                        actionState.update {
                            Action.SetFragmentResultAfterRemoval
                        }
                    } catch (e: Exception) {
                        errorReporter.a(e)

                        val newError = e

                        errorState.update {
                            newError.toErrorState(
                                tryAgain = { removeDeliveryPoint() }
                            )
                        }
                    }
                }
            }.exhaustive
        }
    }

    fun openDeliveryPointScreen() {
        // The point id from the constructor is passed on, and not the id from the loaded details.
        currentScreenManager.J(deliveryPointId)
    }

    fun onHomeClicked() {
        navigate(
            com.microsoft.clarity.f30.c.c
        )
    }
}
