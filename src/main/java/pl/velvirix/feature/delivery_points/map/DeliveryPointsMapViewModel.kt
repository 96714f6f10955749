/*
 * Drives the delivery points map screen on top of MapViewModel. uiState merges the selected point
 * details, the drawer state of mapDrawerReducer and the delivery-date checkout state into one
 * UiState. A background collector rebuilds the opened point's details from the same sources and
 * dispatches them back to mapDrawerReducer, whose state flow also feeds both combines. That
 * collector starts only when doCustomFlow runs, after the base implementation has finished.
 */
package pl.velvirix.feature.delivery_points.map

import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pl.velvirix.feature.delivery_points.map.util.toDeliveryPointUi
import pl.velvirix.lib_manager.CheckoutManager

internal class DeliveryPointsMapViewModel(
    override val args: DeliveryPointsMapArgs = DeliveryPointsMapArgs(),
    checkoutManager: CheckoutManager,
    private val featureMapSaverDispatcher: MapSaverDispatcher,
    private val mapDrawerReducer: MapDrawerReducer,
) : MapViewModel(
    mapSaverDispatcher = featureMapSaverDispatcher,
    checkoutManager = checkoutManager,
    args = args,
) {

    /**
     * combine waits until every source has emitted once, so until the details are non-null and
     * checkout reaches DeliveryDateState, subscribers see the initial UiState with
     * PickUpTypeListDrawer.
     */
    override val uiState: StateFlow<UiState> = combine(
        selectedDetails.filterNotNull(),
        mapDrawerReducer.asStateFlow(),
        checkoutState.filterIsInstance<CheckoutState.DeliveryDateState>()
    ) { model, drawerState, checkoutState ->
        when (drawerState) {
            is DrawerState.PointDetailsState,
            DrawerState.PickUpTypeListDrawer -> UiState(
                deliveryPointsData = model,
                drawerState = drawerState,
                isTosDrawerVisible = checkoutState.isMobileInTos,
            )

            // Throwing here ends the upstream collection of uiState, and subscribers keep the last
            // value.
            DrawerState.Hidden -> throw IllegalStateException(
                "Hidden DrawerState is not allowed for DeliveryPointsMapScreen.")
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.seconds),
        initialValue = UiState(
            deliveryPointsData = null,
            drawerState = DrawerState.PickUpTypeListDrawer,
            isTosDrawerVisible = false,
        )
    )

    override fun onMapLoaded() {}
    override fun doCustomFlow(coordinates: Pair<Float, Float>, pickupTypes: List<String>?) {
        // The base flow runs first, so the updates are wired only after it returns.
        super.doCustomFlow(coordinates, pickupTypes)
        setupPointDetailsUpdates()
    }

    // Refreshes the opened point details whenever the checkout data, the point, the selected pickup types or the drawer change
    private fun setupPointDetailsUpdates() {
        // Runs on Dispatchers.Default and lives until viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.Default) {
            combine(
                checkoutState.filterIsInstance<CheckoutState.DeliveryDateState>().map { it.data },
                selectedDetails.filterNotNull(),
                selectedPickupTypes,
                mapDrawerReducer.asStateFlow(),
            ) { checkoutData, details, pickupTypes, drawerState ->
                if (drawerState is DrawerState.PointDetailsState) {
                    // A point counts as selected when any selected pickup type equals its idValue;
                    // types ["A","B"] with idValue "B" give true.
                    val isSelected = pickupTypes.any { it == details.idValue }
                    val deliveryPointDetails = details.toDeliveryPointUi(
                        isSelected,
                        checkoutData,
                        args.deliveryPointsProvider,
                    )
                    // In any other drawer state, this emission produces no event.
                    mapDrawerReducer.dispatch(
                        MapEvent.DeliveryPointDataUpdatedEvent(
                            deliveryPointData = deliveryPointDetails
                        )
                    )
                }
            }
            .collect()
        }
    }
}
