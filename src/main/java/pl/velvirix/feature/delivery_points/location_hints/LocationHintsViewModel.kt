/*
 * Runs a location search as the user types, and turns the search state into one screen state.
 * Edits go into queryState. A debounced collector passes the text to searchByQuery, which starts a
 * repository search. That search fills pointsState with hints, with duplicate display names
 * removed, or sets errorState to a snackbar message. uiState merges loading, error, map bounds,
 * query and hints. Picking a hint, or zooming to the first one, puts a bounding box into
 * mapBoundsState for the view to act on. The view then calls clearMapBounds or clearError to reset
 * these one-shot values.
 */
package pl.velvirix.feature.delivery_points.location_hints

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.delivery_points.R
import pl.velvirix.feature.delivery_points.location_hints.composables.LocationHintItem
import pl.velvirix.lib_common.error.ApiHttpException
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.LocationIqRepository
import pl.velvirix.lib_repository.model.BoundingBox
import pl.velvirix.lib_repository.model.SearchLocation
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDurationWithDefaults
import pl.velvirix.ui.XDResources

class LocationHintsViewModel(
    private val deliveryPointsProvider: DeliveryPointsProvider,
    private val locationIqRepository: LocationIqRepository,
    private val queryFlowDebounceMillis: Long,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    /**
     * Holds the message currently shown, or null when none is shown. It stays set until clearError
     * is called.
     */
    private val errorState = MutableStateFlow<UIMessage?>(value = null)

    /**
     * Points to the search that is still running, so a newer query, a retry or onCleared can
     * cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Holds a map command for the view, or null when there is nothing pending.
     */
    private val mapBoundsState = MutableStateFlow<MapBoundsState?>(value = null)

    /**
     * The debounce drops quick edits. For example, typing "W", "Wa" and "War" within the window
     * starts only one search, for "War". searchByQuery returns right after launching its own job,
     * so searchJob, not mapLatest, is what cancels a slower earlier search.
     */
    private fun setupQueryFlowUpdates() {
        viewModelScope.launch {
            queryState
                .debounce(queryFlowDebounceMillis)
                .mapLatest { query ->
                    searchByQuery(query.text)
                }
                .collect()
        }
    }

    private val queryState =
        MutableStateFlow(TextFieldValue())

    private val pointsState =
        MutableStateFlow(emptyList<LocationHintItem>())

    /**
     * Any change to one of the five flows rebuilds the whole state. The bounds command is passed
     * through as command.
     */
    val uiState: StateFlow<LocationHintsUiState> =
        Flows
            .combineLatest(
                isLoading,
                errorState,
                mapBoundsState,
                queryState,
                pointsState,
            ) { isLoading, errorText, mapBoundsState, query, hintsItems ->
                val trailingIcon: XDResources.Icon
                val onTrailingIconClick: (() -> Unit)?

                if (query.text.isEmpty()) {
                    trailingIcon = XDResources.Icon.Loupe20
                    onTrailingIconClick = null
                } else {
                    trailingIcon = XDResources.Icon.ClearTextCircleSolid20
                    onTrailingIconClick = {
                        resetQuery()
                    }
                }

                // The toolbar title depends on the provider given to the constructor, so it stays
                // the same for the life of this ViewModel.
                LocationHintsUiState(
                    toolbarTitle = resource(
                        when (deliveryPointsProvider) {
                            DeliveryPointsProvider.InPost -> R.string.location_hints_title_inpost
                            DeliveryPointsProvider.PolishPost -> R.string.location_hints_title_polish_post
                            DeliveryPointsProvider.Neonet -> R.string.location_hints_title_neonet
                        },
                    ),
                    query = query,
                    searchBarLeftIcon = trailingIcon,
                    searchBarLeftIconOnClick = onTrailingIconClick,
                    locationHints = hintsItems,
                    loading = isLoading,
                    uiMessage = errorText,
                    command = mapBoundsState,
                )
            }
            .stateInScope(LocationHintsUiState.Empty)

    /**
     * This runs after the property initializers above it, so queryState already exists when the
     * collector starts.
     */
    init {
        setupQueryFlowUpdates()
    }

    /**
     * An empty query cancels any running search and clears the hints without a request.
     */
    private fun searchByQuery(query: String) {
        searchJob?.cancel()

        // Without this branch, clearing the field would leave hints from the last search on
        // screen.
        if (query.isEmpty()) {
            searchJob = null
            pointsState.update { emptyList() }
        } else {
            // The loading counter is raised while the request runs.
            searchJob = viewModelScope.launchWithLoading(loadingFlow = loadingCounter) {
                val response = locationIqRepository.getSearchLocations(query)

                // A failed search is shown to the user and ends with an empty list of hints
                val result: ResponseResult<List<SearchLocation>> =
                    when (response) {
                        is ResponseResult.Failure -> try {
                            val exception = response.exception

                            // A 404 means no match was found. It shows a fixed message and is not
                            // sent to the error reporter. Any other failure is both reported and
                            // shown.
                            if (exception is ApiHttpException && exception.code == 404) {
                                errorState.update {
                                    resource(R.string.location_hints_not_found).snackbarWithDurationWithDefaults()
                                }
                            } else {
                                errorReporter.handleError(exception)
                                errorState.update {
                                    exception.snackbarFromThrowable()
                                }
                            }

                            ResponseResult.Success(emptyList())
                        } catch (e: Exception) {
                            ResponseResult.Failure(e)
                        }

                        is ResponseResult.Success -> ResponseResult.Success(response.value)
                    }

                when (result) {
                    is ResponseResult.Failure -> try {
                        errorReporter.handleError(result.exception)
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                    }

                    is ResponseResult.Success -> try {
                        // Remove results with a duplicated display name.
                        pointsState.update { result.value.distinctBy { it.displayName }.toComposableItems() }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                    }
                }.exhaustive
            }
        }
    }

    /**
     * The bounding box is stored in the item's tag. zoomToFirstResult and selectLocationItem read
     * it back by casting.
     */
    private fun List<SearchLocation>.toComposableItems(): List<LocationHintItem> {
        return map {
            LocationHintItem(
                hint = it.displayName,
                tag = it.boundingBox,
            )
        }
    }

    fun navigateToDestination() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * Cancels the search job before the base class cleanup runs.
     */
    public override fun onCleared() {
        searchJob?.cancel()
        searchJob = null
        super.onCleared()
    }

    fun setQuery(query: TextFieldValue) {
        queryState.update { query }
    }

    /**
     * Does nothing when there are no hints. South and north become the latitude range, and west
     * and east the longitude range.
     */
    fun zoomToFirstResult() {
        val firstItem = pointsState.value.firstOrNull() ?: return
        val boundingBox = firstItem.tag as BoundingBox

        mapBoundsState.update {
            MapBoundsState.SetLocationOnMapFragmentResult(
                minLatitude = boundingBox.south,
                maxLatitude = boundingBox.north,
                minLongitude = boundingBox.west,
                maxLongitude = boundingBox.east,
            )
        }
    }

    /**
     * Called once the view has handled a bounds command, so the command is not applied again.
     */
    fun clearMapBounds() {
        mapBoundsState.update { null }
    }

    fun clearError() {
        errorState.update { null }
    }

    /**
     * Builds the same bounds command as zoomToFirstResult, but from the item the user picked.
     */
    fun selectLocationItem(item: LocationHintItem) {
        mapBoundsState.update {
            val boundingBox = item.tag as BoundingBox

            MapBoundsState.SetLocationOnMapFragmentResult(
                minLatitude = boundingBox.south,
                maxLatitude = boundingBox.north,
                minLongitude = boundingBox.west,
                maxLongitude = boundingBox.east,
            )
        }
    }

    fun resetQuery() {
        queryState.update { TextFieldValue() }
    }

    fun onBackClicked() {
        currentScreenManager.showParcelLockerSuggestions()
    }

    /**
     * Searches the current text again right away, without waiting for the debounce.
     */
    fun onRetry() {
        searchByQuery(queryState.value.text)
    }

    /**
     * Asks the map for its location, as opposed to setting a box.
     */
    fun clearMapSelection() {
        mapBoundsState.update { MapBoundsState.SetRequestLocationOnMapFragmentResult }
    }

    /**
     * These are commands sent to the map through uiState.command.
     */
    sealed class MapBoundsState {
        data object SetRequestLocationOnMapFragmentResult : MapBoundsState()

        data class SetLocationOnMapFragmentResult(
            val minLatitude: Double,
            val maxLatitude: Double,
            val minLongitude: Double,
            val maxLongitude: Double,
        ) : MapBoundsState()
    }
}
