/*
 * Loads one delivery point by id when created and shows its details, a single map marker and a
 * toolbar title that depends on the provider. It also lets the user confirm removal of that point.
 * The fetched details land in a state flow that drives the marker, the viewport, the toolbar and
 * the point UI model. Private flows are merged with Flows.combineLatest into one uiState. One-shot
 * events and error snackbars sit in nullable state flows until the view clears them. Failed
 * fetches and removals are reported to the error handler, and each snackbar's action retries the
 * same operation.
 */
package pl.velvirix.feature.delivery_points.map.point_details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import app.map.model.Location
import app.map.model.MapData
import app.map.model.MapViewport
import app.map.model.XDMapMarker
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.delivery_points.R
import pl.velvirix.feature.delivery_points.map.MarkerStateProvider
import pl.velvirix.feature.delivery_points.map.util.getDeliveryPointIconWithState
import pl.velvirix.feature.delivery_points.map.util.toDeliveryPointUi
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.model.DeliveryPointsProvider.InPost
import pl.velvirix.lib_common.model.DeliveryPointsProvider.Neonet
import pl.velvirix.lib_common.model.DeliveryPointsProvider.PolishPost
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.DeliveryPointDetails
import pl.velvirix.lib_ui_common.DeferrableMessageProvider
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delivery_points.interactor.DeliveryPointsInteractor2
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString
import app.text.space

/**
 * fromCheckout decides whether checkout delivery date data takes part in building the point UI;
 * deliveryPointId doubles as the toolbar fallback while details are missing.
 */
class DeliveryPointDetailsViewModel(
    private val deliveryPointId: String,
    private val deliveryPointsInteractor: DeliveryPointsInteractor2,
    private val mapCalculator: MarkerStateProvider,
    checkoutManager: CheckoutManager,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
    private val deliveryPointsProvider: DeliveryPointsProvider,
    fromCheckout: Boolean
) : NavigationViewModel() {

    /**
     * Stays null until a fetch succeeds, and every flow derived from it treats null as not yet
     * loaded.
     */
    private val details = MutableStateFlow<DeliveryPointDetails?>(null)
    /**
     * Holds the default viewport until a successful fetch replaces it with one fitted to the
     * point.
     */
    private val mapState = MutableStateFlow(MapViewport.getDefaultViewport())
    /**
     * Holds at most one message: a new error replaces any unconsumed one, and clearErrorState
     * resets it.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)
    private val removeRequested = MutableStateFlow(false)

    /**
     * Outside checkout, flowOf(null) gives the combination a single null value for this source, so
     * toDeliveryPointUi always receives null checkout data.
     */
    private val checkoutFlow: Flow<CheckoutManager.DeliveryDateData?> = if (fromCheckout) {
        checkoutManager.deliveryDateData
    } else {
        flowOf(null)
    }

    /**
     * Null details give null UI data; otherwise the flag passed on is true when any element of the
     * interactor's deliveryPointsFlow emission equals this point's id.
     */
    private val deliveryPointDetailsData = Flows.combineLatest(
        details, deliveryPointsInteractor.deliveryPointsFlow, checkoutFlow
    ) { point, ids, checkout ->
        val provider = deliveryPointsInteractor.provider
        point?.toDeliveryPointUi(
            ids.any { it == point.id },
            checkout,
            provider
        )
    }

    /**
     * Recomputed whenever details or loading change, so the toolbar is disabled for as long as
     * isLoading is true.
     */
    private val toolbarState = Flows.combineLatest(details, isLoading) { point, isLoading ->
        val toolbarText = when (deliveryPointsInteractor.provider) {
            // With typeLabel "Locker" and id "AB12" the title is "Locker AB12"; before details
            // arrive it is just deliveryPointId.
            InPost ->
                (point?.typeLabel?.plus(String.space()).orEmpty() +
                        point?.id.orDefault(deliveryPointId)).toDeferrableString()

            // Prefers the location description; otherwise it formats the provider title resource
            // with the point id, or with deliveryPointId when details are null.
            PolishPost ->
                point?.locationDescription?.toDeferrableString()
                    ?: ResourceDeferrableString(
                        R.string.delivery_points_polish_post_point_title,
                        stringArg(point?.id ?: deliveryPointId)
                    )

            // Joins typeLabel, a space and the city; with no details both parts are empty and so
            // is the title.
            Neonet ->
                (point?.typeLabel?.plus(String.space()).orEmpty() +
                        point?.city.orEmpty()).toDeferrableString()
        }

        ToolbarState(
            title = toolbarText,
            enabled = !isLoading
        )
    }


    /**
     * Emits null until details load; the marker icon uses its unavailable state when isAvailable
     * is false.
     */
    private val mapPoints = details.map { point ->
        point?.let {
            XDMapMarker(
                it.id,
                it.geoLocation.latitude,
                it.geoLocation.longitude,
                getDeliveryPointIconWithState(it.type, !it.isAvailable, true),
                true,
                false,
                2f
            )
        }
    }

    /**
     * Keeps one event until the view calls clearPendingEvent; a newer event overwrites one that
     * was not yet handled.
     */
    private val pendingEvent = MutableStateFlow<UiEvent?>(null)

    sealed interface UiEvent {
        data class ShowRemoveConfirmationDialog(val dialogTitle: DeferrableString) : UiEvent

        data class SetFragmentResultAfterRemoval(val key: String, val result: Any) : UiEvent
    }

    /**
     * Wraps zero or one marker, via listOfNotNull, together with the current viewport.
     */
    private val mapData = Flows.combineLatest(
        mapState, mapPoints, removeRequested.filter { requested -> requested }
    ) { state, marker, isOnRemovalProcess ->
        MapData(listOfNotNull(marker), state)
    }

    /**
     * Starts from DeliveryPointDetailsUiState.empty, so collectors get a value before the six
     * sources have produced a combined state.
     */
    internal val uiState: StateFlow<DeliveryPointDetailsUiState> = Flows.combineLatest(
        mapData,
        errorState,
        deliveryPointDetailsData,
        toolbarState,
        pendingEvent,
        isLoading
    ) { mapData, error, pointData, toolbar, event, loading ->
        DeliveryPointDetailsUiState(mapData, error, pointData, toolbar, event, loading)
    }.stateInScope(DeliveryPointDetailsUiState.empty)

    /**
     * The fetch starts on creation, so the view never has to trigger the first load.
     */
    init {
        fetchDeliveryPointDetails()
    }

    private fun fetchDeliveryPointDetails() {
        viewModelScope.launchWithLoading(loadingCounter) {
            val result = deliveryPointsInteractor.getDeliveryPointDetails(deliveryPointId)
            // The try block covers only the handling of the result, such as the viewport
            // calculation; anything thrown inside it is shown as a fetch error.
            try {
                when (result) {
                    is ResponseResult.Failure -> showFetchError(result.exception)
                    is ResponseResult.Success -> {
                        // Details are set before the viewport, so the marker and the viewport both
                        // come from the same fetched point.
                        details.update { result.value }
                        mapState.update {
                            // Fits the viewport to a one-element list made of the point's own
                            // coordinates.
                            mapCalculator.findStateToShowMarkers(
                                listOf(
                                    Location(
                                        result.value.geoLocation.latitude,
                                        result.value.geoLocation.longitude
                                    )
                                )
                            )
                        }
                    }
                }
            } catch (ex: Exception) {
                showFetchError(ex)
            }.exhaustive
        }
    }

    private fun showFetchError(ex: Throwable) {
        // Every fetch error is reported first, including the 404 case that gets remapped below.
        errorReporter.handleError(ex)
        // A missing point is shown as temporarily unavailable instead of a generic error
        val throwable = if (ex is ApiErrorsException && ex.code == 404) {
            // Other status codes, and exceptions that are not ApiErrorsException, go to the
            // snackbar unchanged.
            DeliveryPointTemporaryUnavailable(deliveryPointId, deliveryPointsInteractor.provider)
        } else {
            ex
        }

        // The retry action reruns the whole fetch, viewport calculation included.
        errorState.update { throwable.snackbarFromThrowable(action = { fetchDeliveryPointDetails() }) }
    }

    fun clearPendingEvent() {
        pendingEvent.update { null }
    }

    fun clearErrorState() {
        errorState.update { null }
    }

    fun onBackClicked() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun onCloseClicked() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * Only sets the flag; further calls change nothing once it is true.
     */
    fun requestRemoval() {
        removeRequested.update { true }
    }

    /**
     * The dialog title follows the constructor's deliveryPointsProvider, not the interactor's
     * provider.
     */
    fun showRemoveConfirmation() {
        val dialogTitle = when(deliveryPointsProvider) {
            InPost -> resource(R.string.delivery_points_remove_inpost_title)
            PolishPost -> resource(R.string.delivery_points_remove_polish_post_title)
            Neonet -> resource(R.string.delivery_points_remove_neonet_title)
        }
        pendingEvent.update { UiEvent.ShowRemoveConfirmationDialog(dialogTitle) }
    }

    /**
     * On success, posts a fragment result so the previous screen learns of the removal; on
     * failure, shows a snackbar that retries this same method.
     */
    fun onRemoveConfirmed() {
        viewModelScope.launchWithLoading(loadingCounter) {
            val result = deliveryPointsInteractor.fetchPolishPostPoint(deliveryPointId)
            try {
                when (result) {
                    is ResponseResult.Failure -> showRemoveError(result.exception)
                    is ResponseResult.Success -> {
                        // For PolishPost, for example, the result is posted under
                        // "polishPostDeliveryPointRemoved" with the value true.
                        val resultKey = when(deliveryPointsProvider) {
                            InPost -> "inPostPackStationRemoved"
                            PolishPost -> "polishPostDeliveryPointRemoved"
                            Neonet -> "neonetPickupPointRemoved"
                        }
                        pendingEvent.update { UiEvent.SetFragmentResultAfterRemoval(resultKey, true) }
                    }
                }
            } catch (ex: Exception) {
                showRemoveError(ex)
            }.exhaustive
        }
    }

    private fun showRemoveError(ex: Throwable) {
        errorReporter.handleError(ex)
        // The retry runs onRemoveConfirmed again directly, without showing the confirmation dialog
        // a second time.
        errorState.update { ex.snackbarFromThrowable(action = { onRemoveConfirmed() }) }
    }

    fun selectDeliveryPoint() {
        // Passes the id to the screen tracker only; no navigation command is emitted here.
        currentScreenManager.showPickupPointDetails(deliveryPointId)
    }

    fun onCancelClicked() {
        emitCommand(NavigationCommand.BackPressed)
    }

    data class ToolbarState(
        val title: DeferrableString,
        val enabled: Boolean
    )

    /**
     * A Throwable that carries its own deferred message, so snackbarFromThrowable can show
     * provider-specific text for the 404 case.
     */
    data class DeliveryPointTemporaryUnavailable(
        private val deliveryPointId: String,
        private val deliveryPointsProvider: DeliveryPointsProvider
    ) : Throwable(), DeferrableMessageProvider {
        /**
         * Evaluated on every read: InPost has its own resource, while PolishPost and Neonet share
         * a generic one, all formatted with the point id.
         */
        override val deferrableMessage: DeferrableString
            get() = when(deliveryPointsProvider) {
                InPost -> ResourceDeferrableString(
                    R.string.delivery_points_inpost_point_unavailable,
                    stringArg(deliveryPointId)
                )
                PolishPost -> ResourceDeferrableString(
                    R.string.delivery_points_point_unavailable,
                    stringArg(deliveryPointId)
                )
                Neonet -> ResourceDeferrableString(
                    R.string.delivery_points_point_unavailable,
                    stringArg(deliveryPointId)
                )
            }
    }
}
