/*
 * Drives a screen where the user picks a delivery point for one provider on a map with a bottom
 * drawer. Each viewport value is turned into four corner boxes and a search, and the results feed
 * both the map markers and the drawer's list rows. Selecting a point fetches its details, moves
 * the drawer to a details state and re-centres the map once the drawer reports it is expanded.
 * Drawer state lives only in the reducer, which maps dispatched actions to changes and folds each
 * change into the previous state. Viewport, selection, messages and one-shot effects are separate
 * state flows merged into uiState, and the view must call the public on… methods back for this
 * loop to advance.
 */
package pl.velvirix.feature.delivery_points.map

import androidx.lifecycle.viewModelScope
import apierrors.ApiErrorCodes
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.map.model.DeliveryPointDetailsData as DeliveryPointData
import app.map.model.Location
import app.map.model.MapViewport
import app.map.model.XDMapMarker
import app.data.ProductPhysicalParametersWithQuantity
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.delivery_points.R
import pl.velvirix.feature.delivery_points.map.composable.DeliveryPointItem
import pl.velvirix.feature.delivery_points.map.util.getDeliveryPointIcon
import pl.velvirix.feature.delivery_points.map.util.getDeliveryPointIconWithState
import pl.velvirix.feature.delivery_points.map.util.toDeliveryPointUi
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_composables.DeliveryInfoItem
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_repository.DeliveryPointsMapRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.model.DeliveryPointsBoundingBox
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.DeliveryPoint
import pl.velvirix.lib_service.model.DeliveryPointDetails
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.Reducer
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delivery_points.interactor.DeliveryPointsInteractor2
import pl.velvirix.lib_ui_common.toErrorMessage
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromText
import app.text.separator
import timber.log.Timber

/**
 * fromCheckout chooses the close destination and the delivery-date feed, and decides whether
 * basket parameters go into the search. pickupPointTypes is passed unchanged to every search.
 */
class DeliveryPointsMapViewModel(
    private val deliveryPointsInteractor: DeliveryPointsInteractor2,
    private val mapCalculator: MarkerStateProvider,
    private val userLocationProvider: DataSourceProvider,
    private val fromCheckout: Boolean,
    private val productsRepository: ProductsRepository,
    private val basketManager: BasketManager,
    drawerReducerCollectDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val deliveryPointsMapRepository: DeliveryPointsMapRepository,
    private val errorReporter: ErrorHandler,
    private val deliveryPointsProvider: DeliveryPointsProvider,
    private val currentScreenManager: ScreenTracker,
    checkoutManager: CheckoutManager,
    private val pickupPointTypes: List<String>
) : NavigationViewModel() {

    // Viewport to restore after a selected delivery point is deselected
    private var lastViewport: MapViewport? = null
    /**
     * Kept so that a repeated permission grant cancels the earlier location collector instead of
     * stacking a second one.
     */
    private var locationJob: Job? = null
    /**
     * Kept so that accepting a point can pause the details updater and its error path can restart
     * it.
     */
    private var pointDetailsJob: Job? = null
    /**
     * Passed to the launches that select or accept a point, so any exception that escapes their
     * try blocks goes to errorReporter.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, error -> errorReporter.handleError(error) }

    /**
     * Because fetchDeliveryPoints collects this StateFlow, the default viewport starts the first
     * search during init.
     */
    private val mapViewportState = MutableStateFlow(MapViewport.getDefaultViewport())
    private val messageState = MutableStateFlow<UIMessage?>(null)
    /**
     * Stays None until a location hint arrives. onResume compares it with the current viewport.
     */
    private val locationHintState = MutableStateFlow<Optional<MapViewport>>(None)
    /**
     * Starts as TooFarAway before any search. A successful search sets NoDeliveryPointsAvailable
     * for an empty list and null otherwise; a failed search leaves it as it was.
     */
    private val deliveryPointsAvailabilityState =
        MutableStateFlow<DeliveryPointsAvailability?>(DeliveryPointsAvailability.TooFarAway)

    /**
     * A single-value flow: the toolbar title is chosen once from the provider.
     */
    private val stringsFlow = flowOf(
        ToolbarState(
            when (deliveryPointsInteractor.provider) {
                DeliveryPointsProvider.InPost -> ResourceDeferrableString(R.string.inpost_map_toolbar_title)
                DeliveryPointsProvider.PolishPost -> ResourceDeferrableString(R.string.polish_post_map_toolbar_title)
                DeliveryPointsProvider.Neonet -> ResourceDeferrableString(R.string.neonet_map_toolbar_title)
            }
        )
    )

    /**
     * The latest search result, replaced as a whole on each success. List rows, markers, drawer
     * updates and click lookups all read it.
     */
    private val deliveryPointsState = MutableStateFlow<List<DeliveryPoint>>(emptyList())
    /**
     * None means nothing is selected. Code elsewhere compares its id with DeliveryPoint ids.
     */
    private val selectedDeliveryPointState = MutableStateFlow<Optional<DeliveryPointDetails>>(None)

    /**
     * Builds one drawer list row per search result and marks the rows whose id appears in the
     * user's saved point ids.
     */
    private val deliveryPointItemsFlow = Flows.combineLatest(
        deliveryPointsState,
        deliveryPointsInteractor.deliveryPointsFlow
    ) { deliveryPoints: List<DeliveryPoint>, userDeliveryPointIds: List<String?> ->
        val provider = deliveryPointsInteractor.provider
        deliveryPoints.map { point ->
            val code = when (provider) {
                // PolishPost shows locationDescription as the code and falls back to the id when
                // it is null.
                DeliveryPointsProvider.InPost -> point.id
                DeliveryPointsProvider.PolishPost -> point.locationDescription ?: point.id
                DeliveryPointsProvider.Neonet -> point.id
            }
            // Neonet rows are named by type and city; the other providers by type and code.
            val name = when (provider) {
                // Example: typeLabel "A" and city "B" give "A" + separator + "B". A null typeLabel
                // drops both the label and the separator, and a null city adds nothing.
                DeliveryPointsProvider.Neonet ->
                    (point.typeLabel?.let { it + String.separator() } ?: "") + (point.city ?: "")
                else -> (point.typeLabel?.let { it + String.separator() } ?: "") + code
            }
            // The icon takes the negated isAvailable, so it gets true for an unavailable point.
            val iconRes = getDeliveryPointIcon(point.type, !point.isAvailable)
            // The location description is shown only for InPost. For PolishPost it is already the
            // main code.
            val extraCode = when (provider) {
                DeliveryPointsProvider.InPost -> point.locationDescription
                DeliveryPointsProvider.PolishPost -> null
                DeliveryPointsProvider.Neonet -> null
            }
            // True when any saved id equals this point's id.
            val isUserDefault = userDeliveryPointIds.any { it == point.id }
            // A missing building number, city or street becomes an empty string. Opening hours are
            // read only under the "pl" key and are null when that key is absent.
            DeliveryPointItem(
                point.buildingNumber ?: "",
                point.city ?: "",
                name,
                code,
                extraCode,
                iconRes,
                isUserDefault,
                point.street ?: "",
                point.openingHours?.get("pl"),
                point.isAvailable,
                point.id
            )
        }
    }

    private val userLocationState = MutableStateFlow<Location?>(null)

    /**
     * Markers are recomputed from results, selection and viewport. distinctUntilChanged drops a
     * list equal to the previous one, so a camera move that changes no marker emits nothing.
     */
    private val mapMarkersFlow = Flows.combineLatest(
        deliveryPointsState,
        selectedDeliveryPointState,
        mapViewportState
    ) { deliveryPoints: List<DeliveryPoint>, selectedDeliveryPoint: Optional<DeliveryPointDetails>, mapState: MapViewport ->
        deliveryPoints.map { point ->
            val isSelected = selectedDeliveryPoint.toNullable()?.id == point.id
            // Only the selected marker gets the selected icon, the true flag and 2.0f; every other
            // marker gets 1.0f, and its sixth argument comes from isUnselectedOnVisibleMap.
            XDMapMarker(
                point.id,
                point.geoLocation.latitude,
                point.geoLocation.longitude,
                getDeliveryPointIconWithState(point.type, !point.isAvailable, isSelected),
                isSelected,
                isUnselectedOnVisibleMap(isSelected, mapState),
                if (isSelected) 2.0f else 1.0f
            )
        }
    }.distinctUntilChanged()

    /**
     * Holds at most one pending effect. The view clears it with onEventHandled, and a new effect
     * overwrites one that has not been handled yet.
     */
    private val eventState = MutableStateFlow<MapEffect?>(null)
    /**
     * Stays false until onMapLoaded. It gates the first centring on the user's location in init.
     */
    private val mapLoadedState = MutableStateFlow(false)
    /**
     * Outside checkout this is a single null, so the reducer receives one
     * DeliveryDateDataUpdated(null) and the details builder gets null date data.
     */
    private val deliveryDateDataFlow =
        if (fromCheckout) checkoutManager.deliveryDateData else flowOf(null)

    /**
     * The first lambda turns each action type into its matching change; the delivery-date feed
     * enters as changes directly, with no action. The second lambda folds one change into the old
     * state, and its when covers every DrawerChange subtype.
     */
    private val drawerReducer = Reducer<DrawerState, DrawerAction, DrawerChange>(
        { actions ->
            merge(
                actions.filterIsInstance<DrawerAction.DeliveryPointsListUpdated>()
                    .map { DrawerChange.DeliveryPointsListUpdated(it.deliveryPoints.isEmpty()) },
                Flows.combineLatest(
                    actions.filterIsInstance<DrawerAction.DeliveryPointSelected>(),
                    deliveryPointsInteractor.deliveryPointsFlow
                ) { action: DrawerAction.DeliveryPointSelected, userDeliveryPointIds: List<String?> ->
                    val isUserDefault = userDeliveryPointIds.contains(action.deliveryPoint.id)
                    // canBeChosen is the negation of isUserDefault, so a point that is already
                    // saved cannot be chosen again. The data is built with null date data, which
                    // setupPointDetailsUpdates fills in afterwards.
                    DrawerChange.DeliveryPointSelected(
                        action.deliveryPoint.toDeliveryPointUi(isUserDefault, null, deliveryPointsProvider),
                        action.selectedFrom,
                        !isUserDefault
                    )
                },
                actions.filterIsInstance<DrawerAction.DeliveryPointDeselected>()
                    .map { DrawerChange.DeliveryPointDeselected(it.triggeredBy) },
                actions.filterIsInstance<DrawerAction.DrawerPositionChanged>()
                    .map { DrawerChange.DrawerPositionChanged(it.position) },
                actions.filterIsInstance<DrawerAction.LocationHintReceived>()
                    .map { DrawerChange.LocationHintReceived },
                actions.filterIsInstance<DrawerAction.MapButtonClick>()
                    .map { DrawerChange.MapButtonClick },
                actions.filterIsInstance<DrawerAction.MapStateChanged>()
                    .map { DrawerChange.MapStateChanged(it.mapState) },
                actions.filterIsInstance<DrawerAction.DeliveryPointDataUpdated>()
                    .map { DrawerChange.DeliveryPointDataUpdated(it.deliveryPointData) },
                deliveryDateDataFlow.map { DrawerChange.DeliveryDateDataUpdated(it) }
            )
        },
        { oldDrawerState, change ->
            when (change) {
                is DrawerChange.DeliveryPointsListUpdated -> reduceDeliveryPointsListUpdated(change, oldDrawerState)
                is DrawerChange.DeliveryPointSelected -> reduceDeliveryPointSelected(change)
                is DrawerChange.DeliveryPointDataUpdated -> reduceDeliveryPointDataUpdated(change, oldDrawerState)
                is DrawerChange.DeliveryPointDeselected -> reduceDeliveryPointDeselected(change)
                is DrawerChange.DrawerPositionChanged -> reduceDrawerPositionChanged(change, oldDrawerState)
                is DrawerChange.MapButtonClick -> reduceMapButtonClick()
                is DrawerChange.MapStateChanged -> reduceMapStateChanged(oldDrawerState, change.mapState)
                is DrawerChange.LocationHintReceived -> reduceLocationHintReceived(oldDrawerState)
                is DrawerChange.DeliveryDateDataUpdated -> reduceDeliveryDateDataUpdated(change, oldDrawerState)
            }
        },
        drawerReducerCollectDispatcher
    )

    /**
     * Equal data-class states are dropped, so repeated identical reductions do not reach uiState.
     */
    private val drawerStateFlow = drawerReducer.states.distinctUntilChanged { old, new -> old == new }
    /**
     * Has no replay: an emission made while selectDeliveryPoint is not waiting is lost, and the
     * wait then ends by timeout.
     */
    private val drawerDetailsExpandedEvents = MutableSharedFlow<Unit>()

    /**
     * Reused as the title for every PointsListState built in this class.
     */
    private val deliveryPointsListTitle: DeferrableString =
        when (deliveryPointsInteractor.provider) {
            DeliveryPointsProvider.InPost -> ResourceDeferrableString(R.string.inpost_points_list_title)
            DeliveryPointsProvider.PolishPost -> ResourceDeferrableString(R.string.polish_post_points_list_title)
            DeliveryPointsProvider.Neonet -> ResourceDeferrableString(R.string.neonet_points_list_title)
        }

    /**
     * Merges ten sources into one screen state through UiStateLambda, starting from
     * DeliveryPointsMapUiState.empty until all of them have values.
     */
    internal val uiState: StateFlow<DeliveryPointsMapUiState> = Flows.combineLatest(
            mapMarkersFlow,
            userLocationState,
            mapViewportState,
            stringsFlow,
            drawerStateFlow,
            eventState,
            deliveryPointsAvailabilityState,
            messageState,
            deliveryPointItemsFlow,
            isLoading
        ) { markers, userLocation, mapState, strings, drawerState, event, availability, message, items, loading ->
            UiStateLambda()(
                markers,
                userLocation,
                mapState,
                strings,
                drawerState,
                event,
                availability,
                message,
                items,
                loading
            )
        }.stateInScope(DeliveryPointsMapUiState.empty)

    init {
        fetchDeliveryPoints()
        // The flag from the repository tells the view whether a denied permission should be asked
        // for again. onLocationPermissionDenied stores false.
        eventState.value = MapEffect.RequestLocationPermissions(deliveryPointsMapRepository.isDeliveryPointsMapEnabled())
        viewModelScope.launch {
            // Centers the map on the first known user location once the map is loaded
            Flows.combineLatest(
                mapLoadedState,
                userLocationState.filterNotNull().take(1)
            ) { isMapLoaded: Boolean, userLocation: Location ->
                if (isMapLoaded) {
                    // take(1) means only the first non-null location counts. If it arrives before
                    // the map loads, centring waits until mapLoadedState becomes true.
                    showLocationsOnMap(listOf(userLocation))
                }
            }.collect()
        }
        viewModelScope.launch {
            // The drawer starts as a collapsed list. The first search result then moves it to Peek
            // or keeps it collapsed, through reduceDeliveryPointsListUpdated.
            drawerReducer.startCollecting(DrawerState.PointsListState(DrawerState.Position.Collapsed, deliveryPointsListTitle))
        }
        viewModelScope.launch {
            // A hint replaces the viewport, and that in turn starts a new search in
            // fetchDeliveryPoints.
            locationHintState.collect { locationHint ->
                locationHint.toNullable()?.let { mapViewportState.value = it }
            }
        }
        viewModelScope.launch {
            // Every result list is dispatched, so the drawer can collapse when a list is empty and
            // peek when a non-empty list follows.
            deliveryPointsState.collect { deliveryPoints ->
                drawerReducer.dispatch(DrawerAction.DeliveryPointsListUpdated(deliveryPoints))
            }
        }
        // The details updater starts here once. Only addToUserDefaultDeliveryPoints cancels and
        // restarts it.
        setupPointDetailsUpdates()
    }

    private fun deselectDeliveryPoint(trigger: DeselectedTrigger) {
        // The selection is cleared synchronously so markers lose their selected state at once; the
        // drawer change is dispatched in a separate coroutine.
        selectedDeliveryPointState.value = None
        viewModelScope.launch { drawerReducer.dispatch(DrawerAction.DeliveryPointDeselected(trigger)) }
        // A list-button deselect keeps the current viewport. Every other trigger restores the
        // viewport saved just before the selection, if there is one.
        if (trigger != DeselectedTrigger.ListButtonClick) {
            lastViewport?.let { mapViewportState.value = it }
        }
    }

    private fun fetchDeliveryPoints() {
        // Parameters and the search run one after another inside collect. Because mapViewportState
        // is a StateFlow, viewports set during a slow search are conflated and only the latest one
        // is searched next.
        viewModelScope.launch {
            mapViewportState
                .map { mapState -> getBoundingBoxes(mapState) }
                .collect { boundingBoxes ->
                    when (val parameters = getProductsPhysicalParametersWithQuantitiesResponseResult()) {
                        is ResponseResult.Failure -> {
                            // When parameters fail, the search is skipped, the error is shown, and
                            // the previous points stay on screen.
                            errorReporter.handleError(parameters.exception)
                            messageState.update { parameters.exception.toErrorMessage() }
                        }
                        is ResponseResult.Success -> when (
                            val result = deliveryPointsInteractor.searchDeliveryPoints(
                                boundingBoxes,
                                parameters.value,
                                pickupPointTypes
                            )
                        ) {
                            is ResponseResult.Failure -> {
                                errorReporter.handleError(result.exception)
                                messageState.update { result.exception.toErrorMessage() }
                            }
                            is ResponseResult.Success -> {
                                // A null items list counts as empty, so it clears the points and
                                // sets NoDeliveryPointsAvailable.
                                val deliveryPoints = result.value.items.orEmpty()
                                deliveryPointsState.value = deliveryPoints
                                deliveryPointsAvailabilityState.value =
                                    if (deliveryPoints.isEmpty()) DeliveryPointsAvailability.NoDeliveryPointsAvailable else null
                            }
                        }
                    }
                }
        }
    }

    private fun showLocationsOnMap(locations: List<Location>) {
        // The viewport is replaced with the state the calculator returns, which also triggers a
        // new search.
        mapViewportState.value = mapCalculator.findStateToShowMarkers(locations, true)
    }

    private suspend fun getProductsPhysicalParametersWithQuantitiesResponseResult():
        ResponseResult<List<ProductPhysicalParametersWithQuantity>> {
        // Only PolishPost opened from checkout needs basket dimensions. Every other case returns
        // Success of an empty list without fetching the basket.
        if (deliveryPointsInteractor.provider != DeliveryPointsProvider.PolishPost || !fromCheckout) {
            val emptyResult: ResponseResult<List<ProductPhysicalParametersWithQuantity>> = try {
                ResponseResult.Success(emptyList())
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
            if (emptyResult is ResponseResult.Failure && emptyResult.exception is CancellationException) {
                throw emptyResult.exception
            }
            return emptyResult
        }
        // A basket failure is returned as a Failure, and fetchDeliveryPoints then shows it as an
        // error message.
        val basket = when (val basketResult = basketManager.fetchBasket()) {
            is ResponseResult.Failure -> return ResponseResult.Failure(basketResult.exception)
            is ResponseResult.Success -> basketResult.value
        }
        return try {
            // A basket with null items becomes an empty list, so getPhysicalParameters is called
            // with no ids.
            val basketItems = basket.items ?: emptyList()
            val parameters = when (
                val parametersResult = productsRepository.getPhysicalParameters(basketItems.map { it.productId })
            ) {
                is ResponseResult.Failure -> return ResponseResult.Failure(parametersResult.exception)
                is ResponseResult.Success -> parametersResult.value
            }
            // Each parameter set is paired with the count of the first basket item that has the
            // same productId. Example: items (p1, 2) and (p1, 5) give p1 a count of 2. If no item
            // matches, first throws, and this catch turns that into a Failure.
            val result: ResponseResult<List<ProductPhysicalParametersWithQuantity>> = try {
                ResponseResult.Success(
                    parameters.map { productParameters ->
                        ProductPhysicalParametersWithQuantity(
                            productParameters.width,
                            productParameters.height,
                            productParameters.depth,
                            productParameters.weight,
                            basketItems.first { it.productId == productParameters.productId }.count
                        )
                    }
                )
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
            // Cancellation is rethrown, so a cancelled collector stops instead of showing an error
            // message.
            if (result is ResponseResult.Failure && result.exception is CancellationException) {
                throw result.exception
            }
            result
        } catch (e: CancellationException) {
            // Same reason: cancellation must not end up in the generic Failure below.
            throw e
        } catch (e: Exception) {
            ResponseResult.Failure(e)
        }
    }

    private fun isDeliveryPointSelected(): Boolean = selectedDeliveryPointState.value.toNullable() != null

    private fun listenForUserLocationUpdates() {
        // Cancels the earlier collector before starting a new one.
        locationJob?.cancel()
        locationJob = viewModelScope.launch {
            userLocationProvider.locationUpdates().collect { userLocation ->
                userLocationState.value = userLocation
            }
        }
    }

    private fun locateUser() {
        viewModelScope.launch {
            // first() on a StateFlow returns its current value at once. Null means there is no fix
            // yet, so no centring happens.
            userLocationState.first()?.let { showLocationsOnMap(listOf(it)) }
        }
        // Always asks for permission again, even after a denial, because the user pressed the
        // locate button.
        eventState.update { MapEffect.RequestLocationPermissions(true) }
    }

    /**
     * Only the details state carries delivery info; a list state is returned unchanged. Null date
     * data clears deliveryInfo.
     */
    private fun reduceDeliveryDateDataUpdated(
        change: DrawerChange.DeliveryDateDataUpdated,
        oldDrawerState: DrawerState
    ): DrawerState = when (oldDrawerState) {
        is DrawerState.PointDetailsState -> oldDrawerState.copy(
            data = oldDrawerState.data.copy(deliveryInfo = change.data?.toDeliveryInfoItem())
        )
        is DrawerState.PointsListState -> oldDrawerState
    }

    private fun reduceDeliveryPointDataUpdated(
        change: DrawerChange.DeliveryPointDataUpdated,
        oldDrawerState: DrawerState
    ): DrawerState =
        if (oldDrawerState is DrawerState.PointDetailsState) {
            // Replaces the data as a whole but keeps the position, canBeChosen, footer title and
            // cameFromList.
            oldDrawerState.copy(data = change.deliveryPointData)
        } else {
            oldDrawerState
        }

    private fun reduceDeliveryPointDeselected(change: DrawerChange.DeliveryPointDeselected): DrawerState {
        // System back and map click leave the list peeked. Details back and the list button show
        // it expanded.
        val position = when (change.triggeredBy) {
            DeselectedTrigger.SystemBackClick, DeselectedTrigger.MapClick -> DrawerState.Position.Peek
            DeselectedTrigger.DetailsBackClick, DeselectedTrigger.ListButtonClick -> DrawerState.Position.Expanded
        }
        return DrawerState.PointsListState(position, deliveryPointsListTitle)
    }

    private fun reduceDeliveryPointSelected(change: DrawerChange.DeliveryPointSelected): DrawerState {
        val acceptDeliveryPointFooterTitle = when (deliveryPointsInteractor.provider) {
            DeliveryPointsProvider.InPost -> ResourceDeferrableString(R.string.inpost_accept_point_button)
            DeliveryPointsProvider.PolishPost -> ResourceDeferrableString(R.string.polish_post_accept_point_button)
            DeliveryPointsProvider.Neonet -> ResourceDeferrableString(R.string.neonet_accept_point_button)
        }
        // cameFromList is true only for selection from the list. The drawer always opens expanded.
        return DrawerState.PointDetailsState(
            change.data,
            change.canBeChosen,
            acceptDeliveryPointFooterTitle,
            change.selectedFrom == SelectedFrom.List,
            DrawerState.Position.Expanded
        )
    }

    private fun reduceDeliveryPointsListUpdated(
        change: DrawerChange.DeliveryPointsListUpdated,
        oldDrawerState: DrawerState
    ): DrawerState {
        // An empty list collapses the drawer, and a non-empty list lifts a collapsed drawer to
        // Peek. Example: Collapsed with 3 points becomes Peek, while Expanded with 3 points stays
        // Expanded. A details state is never changed here.
        if (oldDrawerState is DrawerState.PointsListState) {
            return when {
                change.isDeliveryPointsListEmpty -> oldDrawerState.copy(position = DrawerState.Position.Collapsed)
                oldDrawerState.position == DrawerState.Position.Collapsed ->
                    oldDrawerState.copy(position = DrawerState.Position.Peek)
                else -> oldDrawerState
            }
        }
        return oldDrawerState
    }

    /**
     * The position reported by the view is stored unchanged in either state.
     */
    private fun reduceDrawerPositionChanged(
        change: DrawerChange.DrawerPositionChanged,
        oldDrawerState: DrawerState
    ): DrawerState = when (oldDrawerState) {
        is DrawerState.PointDetailsState -> oldDrawerState.copy(position = change.newPosition)
        is DrawerState.PointsListState -> oldDrawerState.copy(position = change.newPosition)
    }

    /**
     * A hint carries no viewport, so expanded details always drop to Peek.
     */
    private fun reduceLocationHintReceived(oldDrawerState: DrawerState): DrawerState =
        getDrawerStateAfterMapMove(oldDrawerState) ?: oldDrawerState

    /**
     * Always yields a peeked list, whatever the previous state was.
     */
    private fun reduceMapButtonClick(): DrawerState =
        DrawerState.PointsListState(DrawerState.Position.Peek, deliveryPointsListTitle)

    /**
     * Expanded details stay expanded only while the map stays centred on the selected point, as
     * decided by getDrawerStateAfterMapMove.
     */
    private fun reduceMapStateChanged(oldDrawerState: DrawerState, mapState: MapViewport): DrawerState =
        getDrawerStateAfterMapMove(oldDrawerState, mapState) ?: oldDrawerState

    private fun onDeliveryPointClicked(deliveryPointId: String, selectedFrom: SelectedFrom) {
        // The id must be in the current results, because first throws otherwise.
        val deliveryPoint = deliveryPointsState.value.first { it.id == deliveryPointId }
        if (!deliveryPoint.isAvailable) {
            // Tapping an unavailable point only shows its statusMessage, and does nothing when
            // that message is null.
            deliveryPoint.statusMessage?.let { inactiveMessage ->
                messageState.update { inactiveMessage.snackbarFromText() }
            }
        } else {
            val selectedDeliveryPoint = selectedDeliveryPointState.value.toNullable()
            // Tapping the point that is already selected does nothing. lastViewport is saved
            // before the new selection, so a later deselect can restore it.
            if (selectedDeliveryPoint?.id != deliveryPointId) {
                lastViewport = mapViewportState.value
                selectDeliveryPoint(deliveryPointId, selectedFrom)
            }
        }
    }

    private fun openLocationSearch() {
        // Navigates to location hints for the current provider; a chosen hint comes back through
        // onLocationHintAvailable.
        emitCommand(NavigationRoute.LocationHints(deliveryPointsInteractor.provider).toActionCommand())
    }

    private fun selectDeliveryPoint(deliveryPointId: String, selectedFrom: SelectedFrom) {
        viewModelScope.launch(coroutineExceptionHandler) {
            fun showError(error: Throwable) {
                errorReporter.handleError(error)
                messageState.update {
                    // Retry repeats the same selection with the same source.
                    error.toErrorMessage(onRetry = { selectDeliveryPoint(deliveryPointId, selectedFrom) })
                }
            }
            when (val result = deliveryPointsInteractor.getDeliveryPointDetails(deliveryPointId)) {
                is ResponseResult.Failure -> try {
                    // The try around showError reports any exception thrown while building the
                    // message.
                    showError(result.exception)
                } catch (e: Exception) {
                    showError(e)
                }
                is ResponseResult.Success -> try {
                    val deliveryPoint = result.value
                    // The selection is set before the dispatch, so the markers and the details
                    // updater already see it.
                    selectedDeliveryPointState.value = deliveryPoint.toOptional()
                    drawerReducer.dispatch(DrawerAction.DeliveryPointSelected(deliveryPoint, selectedFrom))
                    // Suspends until the drawer reports it is expanded or the wait times out, then
                    // centres the map.
                    waitForDrawerDetailsToExpandAndUpdateMapState(deliveryPoint)
                } catch (e: Exception) {
                    showError(e)
                }
            }.exhaustive
        }
    }

    private fun setupPointDetailsUpdates() {
        pointDetailsJob?.cancel()
        pointDetailsJob = viewModelScope.launch {
            // Runs again when the date data, the selection, the saved ids or any drawer state
            // changes. With a selection it rebuilds the details with the current date data and
            // saved flag and dispatches them, which fills the delivery info that the selection
            // change left null.
            Flows.combineLatest(
                deliveryDateDataFlow,
                selectedDeliveryPointState,
                deliveryPointsInteractor.deliveryPointsFlow,
                drawerReducer.states
            ) { deliveryDateData: CheckoutManager.DeliveryDateData?, selectedDeliveryPoint: Optional<DeliveryPointDetails>,
                userDeliveryPointIds: List<String?>, _: DrawerState ->
                selectedDeliveryPoint.toNullable()?.let { deliveryPoint ->
                    drawerReducer.dispatch(
                        DrawerAction.DeliveryPointDataUpdated(
                            deliveryPoint.toDeliveryPointUi(
                                userDeliveryPointIds.contains(deliveryPoint.id),
                                deliveryDateData,
                                deliveryPointsProvider
                            )
                        )
                    )
                }
            }.collect()
        }
    }

    /**
     * True only for an unselected marker when both viewport spans are at least 0.001. Example: a
     * latitude span of 0.0005 gives false.
     */
    private fun isUnselectedOnVisibleMap(isSelected: Boolean, mapState: MapViewport): Boolean =
        !isSelected && !(abs(mapState.northEastLatitude - mapState.southWestLatitude) < 0.001) &&
            !(abs(mapState.northEastLongitude - mapState.southWestLongitude) < 0.001)

    private fun CheckoutManager.DeliveryDateData.toDeliveryInfoItem(): DeliveryInfoItem =
        DeliveryInfoItem(title, subtitle, cutoffTimeData?.buildDisplay())

    private suspend fun waitForDrawerDetailsToExpandAndUpdateMapState(deliveryPoint: DeliveryPointDetails) {
        // Waits at most 1500 ms. Centring happens whether the event came or the wait timed out.
        withTimeoutOrNull(1500L) {
            drawerDetailsExpandedEvents.first()
        }
        showLocationsOnMap(listOf(Location(deliveryPoint.geoLocation.latitude, deliveryPoint.geoLocation.longitude)))
    }

    private fun addToUserDefaultDeliveryPoints(deliveryPoint: DeliveryPointDetails) {
        viewModelScope.launch(coroutineExceptionHandler) {
            // Pauses details updates during the accept. They restart only on the error path; on
            // success they stay stopped.
            pointDetailsJob?.cancel()
            fun showError(error: Throwable) {
                setupPointDetailsUpdates()
                errorReporter.handleError(error)
                messageState.update {
                    // A NotAllowed code gives a fixed message with no retry. Any other error gives
                    // a message whose retry calls this method again with the same point.
                    if (error is ApiErrorsException && error.errors.isNotEmpty() &&
                        error.errors.any { it.code == ApiErrorCodes.DeliveryPoints.NotAllowed.code }
                    ) {
                        R.string.delivery_point_not_allowed_message.snackbarFromResource()
                    } else {
                        error.toErrorMessage(onRetry = { addToUserDefaultDeliveryPoints(deliveryPoint) })
                    }
                }
            }
            // The summary value is not used; success only lets the effect be emitted.
            when (val result = deliveryPointsInteractor.fetchPolishPostPointSummary(deliveryPoint.id)) {
                is ResponseResult.Failure -> try {
                    showError(result.exception)
                } catch (e: Exception) {
                    showError(e)
                }
                is ResponseResult.Success -> try {
                    // The effect carries the point and the provider for the view to hand on as a
                    // result.
                    eventState.update {
                        MapEffect.SetDeliveryPointAddedFragmentResult(deliveryPoint, deliveryPointsProvider)
                    }
                } catch (e: Exception) {
                    showError(e)
                }
            }.exhaustive
        }
    }

    // Moves expanded point details to peek unless the map is centered on the selected point
    private fun getDrawerStateAfterMapMove(
        oldDrawerState: DrawerState,
        mapState: MapViewport? = null
    ): DrawerState? {
        // Only expanded details react to map moves; every other state gives null, which the
        // callers treat as keep the old state.
        if (oldDrawerState is DrawerState.PointDetailsState && oldDrawerState.position == DrawerState.Position.Expanded) {
            val location = selectedDeliveryPointState.value.toNullable()?.geoLocation
            if (mapState != null && location != null) {
                // Example: NE latitude 52.30 and SW latitude 52.20 give a centre of 52.25, and a
                // point at 52.252 is within 0.005 of it. If longitude is also within 0.005, the
                // drawer stays expanded.
                val centerLatitude = (mapState.northEastLatitude + mapState.southWestLatitude) / 2
                val centerLongitude = (mapState.northEastLongitude + mapState.southWestLongitude) / 2
                if (abs(location.latitude - centerLatitude) < 0.005 &&
                    abs(location.longitude - centerLongitude) < 0.005
                ) {
                    return null
                }
            }
            // Without a viewport or a selection location, the drawer drops to Peek.
            return oldDrawerState.copy(position = DrawerState.Position.Peek)
        }
        return null
    }

    /**
     * Sends the four viewport corners: SW and NE latitudes paired with SW and NE longitudes, each
     * tagged with its corner type.
     */
    private fun getBoundingBoxes(viewport: MapViewport): List<DeliveryPointsBoundingBox> = listOf(
        DeliveryPointsBoundingBox(viewport.southWestLatitude, viewport.southWestLongitude, DeliveryPointsBoundingBox.Type.BOTTOM_LEFT),
        DeliveryPointsBoundingBox(viewport.northEastLatitude, viewport.southWestLongitude, DeliveryPointsBoundingBox.Type.UPPER_LEFT),
        DeliveryPointsBoundingBox(viewport.northEastLatitude, viewport.northEastLongitude, DeliveryPointsBoundingBox.Type.UPPER_RIGHT),
        DeliveryPointsBoundingBox(viewport.southWestLatitude, viewport.northEastLongitude, DeliveryPointsBoundingBox.Type.BOTTOM_RIGHT)
    )

    fun onAcceptButtonClick() {
        val deliveryPoint = selectedDeliveryPointState.value.toNullable()
        // Does nothing but log when no point is selected.
        if (deliveryPoint == null) {
            Timber.i("onAcceptButtonClick ignored, no selectedDeliveryPoint")
        } else {
            addToUserDefaultDeliveryPoints(deliveryPoint)
        }
    }

    fun onSystemBackClick() {
        // Back first deselects a point and navigates back only when nothing is selected.
        if (isDeliveryPointSelected()) {
            deselectDeliveryPoint(DeselectedTrigger.SystemBackClick)
        } else {
            emitCommand(NavigationCommand.BackPressed)
        }
    }

    fun onClusterClick(markers: List<XDMapMarker>) {
        val locations = markers.map { Location(it.latitude, it.longitude) }
        // Fits the viewport to all cluster members, which also starts a new search.
        mapViewportState.value = mapCalculator.findStateToShowMarkers(locations, true)
    }

    fun onEventHandled() {
        // Clearing the effect lets a later effect of equal value be seen again.
        eventState.update { null }
    }

    fun onCloseClick() {
        // From checkout this goes back to the basket destination; otherwise it goes to the start
        // destination of delivery points.
        emitCommand(
            NavigationCommand.BackTo(
                if (fromCheckout) R.id.basketFragment else R.id.delivery_points_start_destination
            )
        )
    }

    fun onDetailsBackClick() {
        deselectDeliveryPoint(DeselectedTrigger.DetailsBackClick)
    }

    fun onDrawerDetailsExpanded() {
        // Wakes a selectDeliveryPoint that is waiting in
        // waitForDrawerDetailsToExpandAndUpdateMapState.
        drawerDetailsExpandedEvents.launchEmit(Unit)
    }

    fun onDeliveryPointListItemClick(item: DeliveryPointItem) {
        // The tag must be a String holding the point id, or the cast throws.
        onDeliveryPointClicked(item.tag as String, SelectedFrom.List)
    }

    fun onDrawerPositionChanged(position: DrawerState.Position) {
        viewModelScope.launch {
            drawerReducer.dispatch(DrawerAction.DrawerPositionChanged(position))
        }
    }

    fun onListButtonClick() {
        deselectDeliveryPoint(DeselectedTrigger.ListButtonClick)
    }

    fun onLocateUserClick() {
        locateUser()
    }

    fun onLocationHintAvailable(
        minLatitude: Double,
        maxLatitude: Double,
        minLongitude: Double,
        maxLongitude: Double
    ) {
        // The drawer reduction runs in its own coroutine, while the viewport below is set at once.
        viewModelScope.launch { drawerReducer.dispatch(DrawerAction.LocationHintReceived) }
        // Each bound is pushed out by 0.005: maximums grow and minimums shrink. Example: latitudes
        // 52.1 and 52.2 become 52.095 and 52.205.
        locationHintState.value = MapViewport(
            maxLatitude + 0.005,
            maxLongitude + 0.005,
            minLatitude - 0.005,
            minLongitude - 0.005
        ).toOptional()
    }

    fun onLocationPermissionDenied() {
        // Stores false, so the next init asks the view not to request the denied permission again.
        deliveryPointsMapRepository.setDeliveryPointsMapEnabled(false)
        messageState.update { R.string.location_permission_denied_message.snackbarFromResource() }
    }

    fun onLocationPermissionGranted() {
        listenForUserLocationUpdates()
    }

    fun onMapButtonClick() {
        viewModelScope.launch { drawerReducer.dispatch(DrawerAction.MapButtonClick) }
    }

    fun onMapClick() {
        deselectDeliveryPoint(DeselectedTrigger.MapClick)
    }

    fun onMapLoaded() {
        mapLoadedState.update { true }
    }

    fun onMapStateChanged(mapState: MapViewport?) {
        // A null viewport is ignored. A non-null one updates the drawer and triggers a new search.
        if (mapState != null) {
            viewModelScope.launch { drawerReducer.dispatch(DrawerAction.MapStateChanged(mapState)) }
            mapViewportState.value = mapState
        }
    }

    fun onMarkerClick(marker: XDMapMarker) {
        onDeliveryPointClicked(marker.id, SelectedFrom.Map)
    }

    fun onLocationSettingsResult(isEnabled: Boolean) {
        if (isEnabled) {
            locateUser()
        }
    }

    fun onResume() {
        viewModelScope.launch {
            // first() reads the current value of each StateFlow without waiting.
            val selectedDeliveryPoint = selectedDeliveryPointState.first()
            val locationHint = locationHintState.first()
            val mapState = mapViewportState.first()
            // When the viewport still equals the last hint, the map is left on the searched place
            // and is not moved to the selection.
            if (locationHint is Some && locationHint.value == mapState) {
                return@launch
            }
            // Otherwise the map is re-centred on the selected point, if there is one.
            if (selectedDeliveryPoint is Some) {
                showLocationsOnMap(
                    listOf(
                        Location(
                            selectedDeliveryPoint.value.geoLocation.latitude,
                            selectedDeliveryPoint.value.geoLocation.longitude
                        )
                    )
                )
            }
        }
        // Runs right away, before the launched centring finishes.
        currentScreenManager.showPickupPointsMap()
    }

    fun onSearchClick() {
        openLocationSearch()
    }

    fun onToolbarBackClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    public override fun onCleared() {
        // Cancels both stored jobs before the base class is cleared.
        locationJob?.cancel()
        pointDetailsJob?.cancel()
        super.onCleared()
    }

    fun onMessageShown() {
        messageState.update { null }
    }

    /**
     * One-shot effects for the view, held in eventState until onEventHandled.
     */
    sealed interface MapEffect {
        data class RequestLocationPermissions(val askForDeniedPermission: Boolean) : MapEffect

        data class SetDeliveryPointAddedFragmentResult(
            val deliveryPoint: DeliveryPointDetails,
            val deliveryPointsProvider: DeliveryPointsProvider
        ) : MapEffect
    }

    enum class DeselectedTrigger {
        ListButtonClick,
        MapClick,
        DetailsBackClick,
        SystemBackClick
    }

    /**
     * Inputs to the drawer reducer. Each one is mapped to the DrawerChange of the same name, and
     * DeliveryPointSelected gains the saved-point flag on the way.
     */
    sealed class DrawerAction {
        data class DeliveryPointDataUpdated(val deliveryPointData: DeliveryPointData) : DrawerAction()

        data class DeliveryPointDeselected(val triggeredBy: DeselectedTrigger) : DrawerAction()

        data class DeliveryPointSelected(
            val deliveryPoint: DeliveryPointDetails,
            val selectedFrom: SelectedFrom
        ) : DrawerAction()

        data class DeliveryPointsListUpdated(val deliveryPoints: List<DeliveryPoint>) : DrawerAction()

        data class DrawerPositionChanged(val position: DrawerState.Position) : DrawerAction()

        data object LocationHintReceived : DrawerAction()

        data object MapButtonClick : DrawerAction()

        data class MapStateChanged(val mapState: MapViewport) : DrawerAction()
    }

    /**
     * The changes the reducer folds. DeliveryDateDataUpdated is the only one that comes from a
     * flow and has no action.
     */
    sealed class DrawerChange {
        data class DeliveryDateDataUpdated(val data: CheckoutManager.DeliveryDateData?) : DrawerChange()

        data class DeliveryPointDataUpdated(val deliveryPointData: DeliveryPointData) : DrawerChange()

        data class DeliveryPointDeselected(val triggeredBy: DeselectedTrigger) : DrawerChange()

        data class DeliveryPointSelected(
            val data: DeliveryPointData,
            val selectedFrom: SelectedFrom,
            val canBeChosen: Boolean
        ) : DrawerChange()

        data class DeliveryPointsListUpdated(val isDeliveryPointsListEmpty: Boolean) : DrawerChange()

        data class DrawerPositionChanged(val newPosition: DrawerState.Position) : DrawerChange()

        data object LocationHintReceived : DrawerChange()

        data object MapButtonClick : DrawerChange()

        data class MapStateChanged(val mapState: MapViewport) : DrawerChange()
    }

    /**
     * position is shared by both states, so a position change can copy either one.
     */
    sealed class DrawerState(open val position: Position) {
        data class PointsListState(
            override val position: Position,
            val title: DeferrableString
        ) : DrawerState(position)

        data class PointDetailsState(
            val data: DeliveryPointData,
            val canBeChosen: Boolean,
            val acceptDeliveryPointFooterTitle: DeferrableString,
            val cameFromList: Boolean,
            override val position: Position
        ) : DrawerState(position)

        enum class Position {
            Collapsed,
            Peek,
            Expanded
        }
    }

    /**
     * Null in the state flow means the last search found points.
     */
    sealed class DeliveryPointsAvailability {
        data object NoDeliveryPointsAvailable : DeliveryPointsAvailability()

        data object TooFarAway : DeliveryPointsAvailability()
    }

    enum class SelectedFrom {
        Map,
        List
    }

    /**
     * Holds only the toolbar title, which is fixed per provider.
     */
    data class ToolbarState(val title: DeferrableString)
}
