/*
 * Drives a checkout screen that lists the user's default departments and lets the user choose one,
 * add one, view one's details or remove one. Private state flows (checkout departments, a loaded
 * flag, persisted and selected ids, a pending dialog event and a message) are merged with the
 * repository's default departments into a single uiState. The constructor starts the department
 * fetch. User actions either change selection state, emit navigation commands, or run repository
 * and manager calls whose results update the same flows. The screen must clear dialog events and
 * messages once handled.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.NavigationRoutes
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.ButtonItem
import pl.velvirix.lib_composables.XDEmptyItem
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.checkout.CheckoutRoutes
import pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults.composables.UserDefaultDepartmentItem
import java.time.temporal.ChronoUnit

/**
 * initialDepartmentId is the department chosen when the screen opened. It seeds both the persisted
 * and the selected id. onSaveClicked compares against it, and it is passed unchanged to the picker
 * and details routes.
 */
class UserDefaultsDepartmentsViewModel(
    private val checkoutRepository: CheckoutRepository,
    private val departmentsRepository: DepartmentsRepository,
    private val checkoutManager: CheckoutManager,
    private val errorReporter: ErrorHandler,
    private val nowProvider: Clock,
    private val initialDepartmentId: String?
) : NavigationViewModel() {

    /**
     * One-shot requests for the screen, delivered through dialogEvent. A confirmation dialog
     * before removal, or a result carrying the newly chosen department.
     */
    sealed class UiEvent {

        data class ShowRemoveDepartmentDialog(val departmentId: String) : UiEvent()

        data class SetDepartmentSelectedFragmentResult(val departmentId: String) : UiEvent()
    }

    /**
     * Full department data from the checkout repository. A default department is shown only if an
     * entry with the same id exists here.
     */
    private val departmentsState = MutableStateFlow<List<CheckoutRepository.Department>>(emptyList())

    /**
     * Set to true only after a successful fetch and never reset. uiState reads it as "departments
     * loaded", not as progress; progress comes from isLoading.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * Decides which department is sorted to the top of the list. It changes only through
     * onDepartmentSelected or removal.
     */
    private val persistedDepartmentId = MutableStateFlow(initialDepartmentId)

    /**
     * Decides which item is marked selected and what onSaveClicked reports.
     */
    private val selectedDepartmentId = MutableStateFlow(initialDepartmentId)

    /**
     * A StateFlow does not re-emit a value equal to its current one. The UI must call
     * clearDialogEvent after handling, or the same dialog for the same id would not show again.
     */
    private val dialogEvent = MutableStateFlow<UiEvent?>(null)

    private val errorState = MutableStateFlow<UIMessage?>(null)

    /**
     * Example: defaults [A, B, C] with persisted B give order B, A, C. The Boolean sort is stable,
     * so the others keep their order. The button item is then prepended.
     */
    val uiState = Flows.combineLatest(
        departmentsState,
        loadingState,
        departmentsRepository.userDefaultDepartments,
        persistedDepartmentId,
        selectedDepartmentId,
        isLoading,
        dialogEvent,
        errorState
    ) { departmentStates, departmentsLoaded, defaultDepartments, persistedDepartment, selectedDepartment, loading, uiEvent, error ->
        val items = buildList {
            // The persisted department is listed first
            defaultDepartments
                .sortedByDescending { it.id == persistedDepartment }
                .forEach { department ->
                    val map = departmentStates.firstOrNull { it.id == department.id }
                    // No matching checkout department means no item, so that default is silently
                    // left out.
                    val departmentItems = map?.let {
                        UserDefaultDepartmentItem(
                            name = it.name,
                            locationDescription = it.address.locationDescription,
                            address = "${it.address.street}, ${it.address.postCode} ${it.address.city}",
                            deliveryDescriptionText = map.deliveryDateTexts.getOrElse(0) { "" },
                            // Delivery within a day is highlighted
                            deliveryDescriptionTextColor = if (
                                map.deliveryDate?.let {
                                    // DAYS.between counts whole days. A delivery 36 hours away
                                    // gives 1 and is highlighted. One 50 hours away gives 2 and is
                                    // not. Past dates give values of 0 or less and are also
                                    // highlighted.
                                    ChronoUnit.DAYS.between(nowProvider.now(), it) <= 1L
                                }.booleanOrFalse()
                            ) {
                                XDResources.Color.Success800
                            } else {
                                XDResources.Color.Neutral600
                            },
                            deliveryDateText = map.deliveryDateTexts.getOrElse(1) { "" },
                            isSelected = map.id == selectedDepartment,
                            id = map.id,
                            deliveryDate = map.deliveryDate,
                            cutoffTime = map.cutoffTime
                        )
                    }

                    departmentItems?.let { add(it) }
                }
        }

        // The add button comes first, ahead of the department items.
        if (items.isNotEmpty()) {
            val button = ButtonItem(
                text = resource(R.string.basket_departments_add),
                palette = XDResources.ColorPalette.Neutral,
                iconPosition = XDButton.IconPosition.Right,
                iconName = XDResources.Icon.Plus24
            )

            listOf(button, *items.toTypedArray())
        } else {
            // The empty-state item appears only once departments have loaded. This avoids a flash
            // of "no departments" while the fetch is running.
            if (departmentsLoaded) {
                listOf(
                    XDEmptyItem(
                        title = resource(R.string.no_default_departments_title),
                        subtitle = resource(R.string.no_default_departments_subtitle),
                        buttonText = resource(R.string.add_default_department),
                        buttonLeftDecoration = XDResources.Icon.Plus24
                    )
                )
            } else {
                // Shown before a fetch succeeds, including after a failure, so only the error
                // message is visible.
                emptyList()
            }
        }.let { listItems ->
            UserDefaultsDepartmentsUIState(
                items = listItems,
                showFooterButton = departmentsLoaded && items.isNotEmpty(),
                loading = loading,
                command = uiEvent,
                uiMessage = error
            )
        }
    }.stateInScope(UserDefaultsDepartmentsUIState.EMPTY)

    init {
        fetchDepartments()
    }

    private fun fetchDepartments() {
        // On failure the snackbar's action calls this method again as a retry. loadingState stays
        // false, so no empty state is shown.
        viewModelScope.launchWithLoading(loadingCounter) {
            checkoutRepository.getDepartments().fold(onSuccess = { departments ->
                departmentsState.update { departments }
                loadingState.update { true }
            }, onFailure = { e ->
                errorReporter.handleError(e)
                errorState.update { e.snackbarFromThrowable(action = { fetchDepartments() }) }
            }).exhaustive
        }
    }

    private fun resetSelectionIfMatches(departmentId: String) {
        // Clears whichever of the two ids points at the removed department, so neither the
        // highlight nor the top position refers to a missing item.
        if (selectedDepartmentId.value == departmentId) selectedDepartmentId.update { null }
        if (persistedDepartmentId.value == departmentId) persistedDepartmentId.update { null }
    }

    private fun navigateToDepartmentPicker() {
        // Always passes the id from screen opening, not the current selection.
        emitCommand(
            CheckoutRoutes
                .openAddDepartment(initialDepartmentId)
                .toNavArgs()
        )
    }

    fun clearDialogEvent() {
        dialogEvent.update { null }
    }

    fun clearError() {
        errorState.update { null }
    }

    /**
     * Example: initial "A" with selection "B" emits a result event. A selection of "A" or null
     * just navigates back, because nothing changed.
     */
    fun onSaveClicked() {
        selectedDepartmentId.value
            ?.takeIf { it != initialDepartmentId }
            ?.let {
                val uiEvent = UiEvent.SetDepartmentSelectedFragmentResult(it)
                dialogEvent.update { uiEvent }
            }
            ?: navigateBack()
    }

    fun onChooseDepartmentClicked() {
        navigateToDepartmentPicker()
    }

    fun onDepartmentSelected(departmentId: String) {
        // Updates both ids, so the chosen department is also moved to the top of the list.
        selectedDepartmentId.update { departmentId }
        persistedDepartmentId.update { departmentId }
    }

    fun onDepartmentRemoved(departmentId: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            // A failure here is only reported; unlike removeDefaultDepartment, no message or retry
            // is shown.
            checkoutManager.handleRemovedDefaultData(
                departmentId,
                DefaultDataType.Department
            ).fold(onSuccess = {
                resetSelectionIfMatches(departmentId)
            }, onFailure = { e ->
                errorReporter.handleError(e)
            }).exhaustive
        }
    }

    fun onAddDepartmentClicked() {
        navigateToDepartmentPicker()
    }

    fun onCloseClicked() {
        navigateBack()
    }

    fun onDepartmentItemSelected(item: UserDefaultDepartmentItem) {
        // Marks the item without reordering the list, unlike onDepartmentSelected.
        selectedDepartmentId.update { item.id }
    }

    fun onDepartmentDetailsClicked(item: UserDefaultDepartmentItem) {
        // Texts are passed in the same order uiState read them: description at index 0, date at
        // index 1.
        val fragmentArguments = DepartmentDetailsRequestingFragment.Checkout(
            initialDepartmentId = initialDepartmentId,
            deliveryDate = item.deliveryDate,
            deliveryTexts = listOf(
                item.deliveryDescriptionText,
                item.deliveryDateText
            ),
            cutoffTime = item.cutoffTime
        )

        emitCommand(
            NavigationRoutes.departmentDetails(
                departmentId = item.id,
                requestingFragment = fragmentArguments
            )
                .toNavArgs()
        )
    }

    fun onRemoveDepartmentClicked(item: UserDefaultDepartmentItem) {
        // Only asks the UI to confirm; nothing is removed here.
        val event = UiEvent.ShowRemoveDepartmentDialog(item.id)
        dialogEvent.update { event }
    }

    fun removeDefaultDepartment(departmentId: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            // handleRemovedDefaultData runs only if setDefaultDepartment succeeds. A failure of
            // setDefaultDepartment goes straight to onFailure.
            departmentsRepository
                .setDefaultDepartment(
                    departmentId
                )
                .map {
                    checkoutManager.handleRemovedDefaultData(
                        departmentId,
                        DefaultDataType.Department
                    )
                }
                .fold(onSuccess = {
                    errorState.update {
                        // The success confirmation is sent through errorState, the same single
                        // message channel used for errors.
                        R.string.default_department_removed.snackbarFromResource(
                        )
                    }

                    resetSelectionIfMatches(departmentId)
                }, onFailure = { e ->
                    errorReporter.handleError(e)

                    errorState.update {
                        // Retry repeats the whole sequence with the same id.
                        e.snackbarFromThrowable(action = {
                            removeDefaultDepartment(departmentId)
                        })
                    }
                })
                .exhaustive
        }
    }
}
