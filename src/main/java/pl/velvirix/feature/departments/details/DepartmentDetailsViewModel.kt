/*
 * Loads one department by id and turns it into a single screen state that the view observes. The
 * loaded department is combined with whether it is among the user's default departments, optional
 * delivery texts from checkout, and a countdown to the order cutoff. These are combined into an
 * ordered list of rows and then into DepartmentDetailsUIState. User actions either run repository
 * calls under the loading counter or write to navigationIntents, dialogState or navigation
 * commands. The view must call clearCommand and clearUIMessage once it has acted on a value.
 * Screen-name reporting runs only between onResume and onPause.
 */
package pl.velvirix.feature.departments.details

import androidx.lifecycle.viewModelScope
import app.delivery.AddressFormatter
import app.text.newLine
import java.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import maps.MapLinkFactory
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.departments.R
import pl.velvirix.feature.departments.details.composables.DepartmentDetailsItem
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.DeliveryInfoItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
import pl.velvirix.lib_ui_common.model.CutoffTimeData
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.resourceSource

/**
 * requestingFragment decides three things: whether the delivery row appears (Checkout only),
 * whether the footer shows (never for ContactList), and where the screen goes after adding or
 * removing a department.
 */
class DepartmentDetailsViewModel(
    private val departmentsRepository: DepartmentsRepository,
    private val departmentId: String,
    private val requestingFragment: DepartmentDetailsRequestingFragment,
    private val currentScreenManager: ScreenTracker,
    private val addressFormatter: AddressFormatter,
    private val errorReporter: ErrorHandler,
    private val mapDirectionsUriStringProvider: MapLinkFactory,
    private val cutoffTimeRemainingTimer: CountdownController,
    private val nowProvider: Clock,
) : NavigationViewModel() {

    /**
     * Stays null until getDepartmentById succeeds. While it is null the item list is empty and the
     * toolbar title is an empty string.
     */
    private val department = MutableStateFlow<Department?>(null)
    /**
     * Kept so that onPause can cancel the screen-name collector and onResume can tell whether one
     * is already running.
     */
    private var nameJob: Job? = null
    private var cutoffJob: Job? = null
    /**
     * Holds the current snackbar message until the view calls clearUIMessage.
     */
    private val dialogState = MutableStateFlow<UIMessage?>(null)
    /**
     * Holds one pending intent until clearCommand resets it to null. As a StateFlow, it does not
     * notify collectors again when it is set to a value equal to the current one.
     */
    private val navigationIntents = MutableStateFlow<NavigationIntent?>(null)
    /**
     * contains matches by equals, so the department counts as saved only if an element of
     * userDefaultDepartments is equal to the loaded object. It is re-evaluated whenever either
     * flow emits.
     */
    private val isInUserDefaults =
        Flows.combineLatest(department, departmentsRepository.userDefaultDepartments) { department, defaultDepartments ->
            defaultDepartments.contains(department)
        }
    /**
     * Set only in init, and only when the screen was opened from Checkout. Otherwise it stays null
     * and no delivery row is built.
     */
    private val deliveryDateData = MutableStateFlow<DeliveryDateData?>(null)
    /**
     * Milliseconds left until the cutoff, written by the timer's onTick. Null means no cutoff text
     * is shown.
     */
    private val remainingTime = MutableStateFlow<Long?>(null)

    /**
     * Rows are built in a fixed order: header, optional delivery info, opening hours, phone,
     * email. For example, from Checkout with a running timer this gives five rows; from any other
     * screen it gives four.
     */
    private val items: Flow<List<Any?>> = Flows.combineLatest(
        department,
        isInUserDefaults,
        deliveryDateData,
        remainingTime
    ) { department, isInUserDefaults, deliveryDateData, remainingTime ->
        department?.let {
            buildList {
                add(
                    DepartmentDetailsItem(
                        photoUrl = it.photos?.firstOrNull()?.url,
                        name = it.name,
                        isSavedToDefaults = isInUserDefaults,
                        locationDescription = addressFormatter.format(
                            AddressFormatter.AddressData.Department(
                                null,
                                addressLines = it.address.lines,
                                city = it.address.city,
                                postCode = it.address.postCode
                            )
                        )
                    )
                )
                // The inner it here is the DeliveryDateData, not the department.
                deliveryDateData?.let {
                    add(
                        DeliveryInfoItem(
                            title = it.deliveryTexts.firstOrNull(),
                            subtitle = it.deliveryTexts.getOrNull(1),
                            cutoffStringData = remainingTime?.let { time ->
                                CutoffTimeData(time).buildDisplay()
                            }
                        )
                    )
                }
                add(
                    NavigationItem(
                        text = (it.openHours ?: emptyList()).joinToString(String.newLine()).toDeferrableString(),
                        imageResource = XDResources.Icon.Clock24.resId.resourceSource(),
                        showNavigationArrow = false
                    )
                )
                add(
                    NavigationItem(
                        text = it.phoneNumber.toDeferrableString(),
                        imageResource = XDResources.Icon.Headphones24.resId.resourceSource(),
                        tag = NavigationItemTag.PhoneNumber,
                        showNavigationArrow = false
                    )
                )
                add(
                    NavigationItem(
                        text = it.email.toDeferrableString(),
                        imageResource = XDResources.Icon.EmailSent24.resId.resourceSource(),
                        tag = NavigationItemTag.Email,
                        showNavigationArrow = false
                    )
                )
            }
        } ?: emptyList()
    }

    /**
     * showFooter is true only when the department is not yet a default and the screen was not
     * opened from ContactList. For example, opening from Checkout with an unsaved department shows
     * the footer and hides the delete button.
     */
    val uiState: StateFlow<DepartmentDetailsUIState> =
        Flows.combineLatest(
            department,
            isInUserDefaults,
            items,
            isLoading,
            dialogState,
            navigationIntents
        ) { department, isInUserDefaults, items, loading, dialogState, navigationEvent ->
            DepartmentDetailsUIState(
                toolbarTitle = department?.name ?: "",
                showDeleteButton = isInUserDefaults,
                showFooter = !isInUserDefaults &&
                    requestingFragment != DepartmentDetailsRequestingFragment.ContactList,
                items = items,
                loading = loading,
                uiMessage = dialogState,
                command = navigationEvent
            )
        }
            .stateInScope(DepartmentDetailsUIState.EMPTY)

    /**
     * Runs after every property above is initialised, so uiState already observes deliveryDateData
     * when it is seeded here.
     */
    init {
        if (requestingFragment is DepartmentDetailsRequestingFragment.Checkout)
            deliveryDateData.update {
                DeliveryDateData(
                    deliveryDate = requestingFragment.deliveryDate,
                    deliveryTexts = requestingFragment.deliveryTexts,
                    cutoffTime = requestingFragment.cutoffTime
                )
            }
        // The fetch and the cutoff collector run as separate coroutines, so the countdown can
        // start before the department arrives.
        fetchDepartment()
        handleCutoffTimeRemainingChanges()
    }

    /**
     * Clearing the reference after cancelling lets a later check treat the job as absent.
     */
    private fun cancelCutoffJob() {
        cutoffJob?.cancel()
        cutoffJob = null
    }

    private fun cancelNameJob() {
        nameJob?.cancel()
        nameJob = null
    }

    /**
     * On failure the error is reported and a snackbar is shown whose action calls fetchDepartment
     * again. The catch blocks cover failures thrown while reporting or building that message.
     */
    private fun fetchDepartment() {
        viewModelScope.launchWithLoading(loadingCounter) {
            // Runs under launchWithLoading(loadingCounter), which uiState reads through isLoading.
            when (val result = departmentsRepository.getDepartmentById(departmentId)) {
                is ResponseResult.Failure -> {
                    try {
                        val exception = result.exception
                        errorReporter.handleError(exception)
                        dialogState.value = exception.snackbarFromThrowable(action = { fetchDepartment() })
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        dialogState.value = e.snackbarFromThrowable(action = { fetchDepartment() })
                    }
                }

                is ResponseResult.Success<Department> -> {
                    try {
                        department.value = result.value
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        dialogState.value = e.snackbarFromThrowable(action = { fetchDepartment() })
                    }
                }
            }.exhaustive
        }
    }

    /**
     * Any earlier collector is cancelled first. Each emitted value stops the timer before
     * restarting it, so at most one countdown runs for this view model.
     */
    private fun handleCutoffTimeRemainingChanges() {
        cutoffJob?.cancel()
        cutoffJob = viewModelScope.launch {
            deliveryDateData.collect {
                cutoffTimeRemainingTimer.stop()
                it?.cutoffTime?.let {
                    // The duration is cutoff minus now in epoch milliseconds. For example, a
                    // cutoff at 18:00:00 and now at 17:30:00 gives 1,800,000 ms.
                    cutoffTimeRemainingTimer.start(
                        millis = it
                            .minusMillis(nowProvider.now().toEpochMilli())
                            .toEpochMilli(),
                        onTick = { time -> remainingTime.update { time } },
                        onFinish = {
                            cutoffTimeRemainingTimer.stop()
                            remainingTime.update { null }
                        },
                    )
                }
            }
        }
    }

    /**
     * The guard prevents a second collector if onResume arrives twice without onPause in between.
     */
    private fun launchDepartmentNameJob() {
        if (nameJob?.isActive == true)
            return
        nameJob = viewModelScope.launch {
            // filterNotNull skips the initial null. Each later department value reports its name
            // to the screen tracker again.
            department
                .filterNotNull()
                .collect { currentScreenManager.showSalonDetails(it.name) }
        }
    }

    fun onToolbarNavigationIconClick() {
        navigateBack()
    }

    /**
     * Call this after handling uiState.command, or the same intent stays in the state.
     */
    fun clearCommand() {
        navigationIntents.update { null }
    }

    fun clearUIMessage() {
        dialogState.update { null }
    }

    fun navigateBackTo(destinationId: Int) {
        emitCommand(NavigationCommand.BackTo(destinationId))
    }

    /**
     * On success the screen leaves by a route that depends on the requester. From Checkout it
     * emits FinishAfterAdding aimed at the basket destination. From DefaultDepartmentsList it goes
     * back to the default-data destination. From anywhere else it navigates back one step.
     */
    fun onAddDepartmentClick() {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val result = departmentsRepository.addUserDefaultDepartment(departmentId)) {
                is ResponseResult.Failure -> {
                    try {
                        val exception = result.exception
                        errorReporter.handleError(exception)
                        // Unlike a failed fetch, this snackbar has no retry action.
                        dialogState.update { exception.snackbarFromThrowable() }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        dialogState.update { e.snackbarFromThrowable() }
                    }
                }

                is ResponseResult.Success<Unit> -> {
                    try {
                        // From Checkout the screen finishes with a result and goes back to the
                        // checkout (the basket tab's destination) that opened the store list.
                        if (requestingFragment is DepartmentDetailsRequestingFragment.Checkout) {
                            navigationIntents.update {
                                NavigationIntent.FinishAfterAdding(
                                    departmentId = departmentId,
                                    navigationTargetFragmentId = R.id.basketFragment
                                )
                            }
                        } else if (requestingFragment == DepartmentDetailsRequestingFragment.DefaultDepartmentsList) {
                            navigateBackTo(R.id.defaultDataFragment)
                        } else {
                            navigateBack()
                        }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        dialogState.update { e.snackbarFromThrowable() }
                    }
                }
            }.exhaustive
        }
    }

    /**
     * Calls setDefaultDepartment with this screen's id. On success it follows the same three
     * routes as onAddDepartmentClick, but from Checkout it emits FinishAfterRemoval instead.
     */
    fun onDeleteDepartmentConfirmed() {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val result = departmentsRepository.setDefaultDepartment(departmentId)) {
                is ResponseResult.Failure -> {
                    try {
                        val exception = result.exception
                        errorReporter.handleError(exception)
                        dialogState.update { exception.snackbarFromThrowable() }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        dialogState.update { e.snackbarFromThrowable() }
                    }
                }

                is ResponseResult.Success<Unit> -> {
                    try {
                        if (requestingFragment is DepartmentDetailsRequestingFragment.Checkout) {
                            navigationIntents.update {
                                NavigationIntent.FinishAfterRemoval(
                                    departmentId = departmentId,
                                    navigationTargetFragmentId = R.id.basketFragment
                                )
                            }
                        } else if (requestingFragment == DepartmentDetailsRequestingFragment.DefaultDepartmentsList) {
                            navigateBackTo(R.id.defaultDataFragment)
                        } else {
                            navigateBack()
                        }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        dialogState.update { e.snackbarFromThrowable() }
                    }
                }
            }.exhaustive
        }
    }

    /**
     * The safe cast maps any tag that is not a NavigationItemTag, including a missing one, to
     * null, which is ignored.
     */
    fun onNavigationItemClick(item: NavigationItem) {
        when (item.tag as? NavigationItemTag) {
            NavigationItemTag.PhoneNumber -> {
                // Does nothing if the department has not loaded yet.
                department.value?.phoneNumber?.let {
                    emitCommand(NavigationCommand.DialPhoneNumber(it))
                }
            }

            NavigationItemTag.Email -> {
                department.value?.email?.let {
                    navigationIntents.launchEmit(NavigationIntent.EmailIntent(it))
                }
            }

            null -> Unit
        }
    }

    /**
     * Pairs with onResume so that the screen name is reported only while the screen is in the
     * foreground.
     */
    fun onPause() {
        cancelNameJob()
    }

    fun onResume() {
        launchDepartmentNameJob()
    }

    /**
     * Does nothing unless the department has loaded and has a geoLocation. The link built from its
     * name and coordinates is passed to the view as an AddressIntent.
     */
    fun onShowOnMapClick() {
        department.value?.let { department ->
            department.geoLocation?.let {
                navigationIntents.launchEmit(
                    NavigationIntent.AddressIntent(
                        mapDirectionsUriString = mapDirectionsUriStringProvider.buildMapLink(
                            destinationName = department.name,
                            latitude = it.latitude,
                            longitude = it.longitude,
                        )
                    )
                )
            }
        }
    }

    /**
     * Replaces any pending intent with Idle instead of clearing it to null.
     */
    fun onToolbarActionIconClick() {
        navigationIntents.update { NavigationIntent.Idle }
    }

    /**
     * Both jobs are cancelled before the base class clears.
     */
    override fun onCleared() {
        cancelNameJob()
        cancelCutoffJob()
        super.onCleared()
    }

    /**
     * Only deliveryTexts and cutoffTime are read in this file. The first two texts become the
     * delivery row's title and subtitle.
     */
    private data class DeliveryDateData(
        val deliveryDate: Instant?,
        val deliveryTexts: List<String>,
        val cutoffTime: Instant?,
    )

    /**
     * Carried to the view as uiState.command. The Finish variants carry the department id and the
     * target destination for returning to the basket.
     */
    sealed interface NavigationIntent {
        data class FinishAfterAdding(
            val departmentId: String,
            val navigationTargetFragmentId: Int
        ) : NavigationIntent

        data class FinishAfterRemoval(
            val departmentId: String,
            val navigationTargetFragmentId: Int
        ) : NavigationIntent

        data class EmailIntent(val email: String) : NavigationIntent

        data class AddressIntent(val mapDirectionsUriString: String) : NavigationIntent

        object Idle : NavigationIntent
    }

    /**
     * Attached to the phone and email rows so that clicks can be told apart without comparing the
     * row text.
     */
    enum class NavigationItemTag {
        Email, PhoneNumber
    }
}
