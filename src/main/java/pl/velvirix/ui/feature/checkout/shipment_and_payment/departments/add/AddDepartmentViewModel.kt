/*
 * Loads the checkout departments once, when the view model is created, and builds the screen state
 * from them. The latest departments, the user's default departments, the search text, the loading
 * flag and the message are combined into one state flow. Departments are filtered by the query and
 * mapped to list rows, each marked as saved or not. A failed load is reported and shown as a
 * snackbar whose action retries it. Tapping a row emits a navigation command to the department
 * details screen with that row's delivery data.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add

import androidx.lifecycle.viewModelScope
import androidx.compose.ui.text.input.TextFieldValue as AddListResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import java.time.temporal.ChronoUnit
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.SeeAllItem
import pl.velvirix.lib_composables.departments.NoResultsItem
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add.composables.AvailableDepartmentItem

class AddDepartmentViewModel(
    private val checkoutRepository: CheckoutRepository,
    departmentsRepository: DepartmentsRepository,
    private val nowProvider: Clock,
    private val errorReporter: ErrorHandler,
    private val initialDepartmentId: String?
) : NavigationViewModel() {

    /**
     * Last list returned by the repository. It stays empty until a fetch succeeds, and search
     * filtering never changes it.
     */
    private val departments: MutableStateFlow<List<CheckoutRepository.Department>> =
        MutableStateFlow(emptyList())

    private val searchBarText: MutableStateFlow<AddListResult> =
        MutableStateFlow(AddListResult())

    private val uiMessage: MutableStateFlow<UIMessage?> = MutableStateFlow(null)
    /**
     * Rebuilt from the latest value of each of the five flows. Filtering is a case-insensitive
     * substring match, so an empty query keeps every department. The first delivery text becomes
     * the description and the second the date text; a missing one becomes an empty string.
     */
    val uiState: StateFlow<AddDepartmentUIState> = Flows.combineLatest(
        departments,
        departmentsRepository.userDefaultDepartments,
        searchBarText,
        isLoading,
        uiMessage
    ) { departments, userDefaults, searchBarText, loading, uiMessage ->
        val items =
            departments.filter { it.name.contains(searchBarText.text, ignoreCase = true) }
                .map { department ->
                    AvailableDepartmentItem(
                        name = department.name,
                        isSaved = userDefaults.any { it.id == department.id },
                        deliveryDescriptionText = department.deliveryDateTexts.firstOrNull()
                            ?: "",
                        deliveryDescriptionTextColor = (
                            department.deliveryDate?.let {
                                // Counts whole days from now to the delivery date. A null date
                                // skips the colour choice and falls back to Neutral600.
                                ChronoUnit.DAYS.between(nowProvider.now(), it)
                            }?.let {
                                // Example: a delivery 0 or 1 day away is Success800 and 2 or more
                                // days is Neutral600. A date already passed gives a negative count
                                // and is also Success800.
                                if (it <= 1)
                                    XDResources.Color.Success800
                                else
                                    XDResources.Color.Neutral600
                            }
                        ).orDefault(XDResources.Color.Neutral600),
                        deliveryDateText = department.deliveryDateTexts.getOrNull(1) ?: "",
                        id = department.id,
                        deliveryDate = department.deliveryDate,
                        cutoffTime = department.cutoffTime
                    )
                }.ifEmpty {
                    // Only a non-empty query that matched nothing shows the no-results row
                    // (quoting the query) followed by the see-all row. With no query, an empty
                    // department list stays empty.
                    if (searchBarText.text.isNotEmpty()) {
                        listOf(
                            NoResultsItem(
                                resource(
                                    R.string.no_results_title,
                                    stringArg(searchBarText.text)
                                )
                            ),
                            SeeAllItem
                        )
                    } else {
                        emptyList<Any>()
                    }
                }
        AddDepartmentUIState(
            searchBarText = searchBarText,
            items = items,
            loading = loading,
            uiMessage = uiMessage
        )
    }.stateInScope(AddDepartmentUIState.EMPTY)

    init {
        // Loading starts as soon as the view model exists, so the screen needs no call to begin
        // it.
        fetchDepartments()
    }

    private fun fetchDepartments() {
        // A snackbar retry calls this again and starts a new request. Departments already shown
        // stay until a later success replaces them.
        viewModelScope.launchWithLoading(loadingCounter) {
            // failures while handling the result are reported like a failed request
            when (val result = checkoutRepository.getDepartments()) {
                is ResponseResult.Failure -> try {
                    val throwable = result.exception
                    // The error is reported first, then replaces any current message with a
                    // snackbar that retries the whole fetch.
                    errorReporter.handleError(throwable)
                    uiMessage.update {
                        throwable.snackbarFromThrowable(action = { fetchDepartments() })
                    }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.update {
                        e.snackbarFromThrowable(action = { fetchDepartments() })
                    }
                }
                is ResponseResult.Success -> try {
                    val list = result.value
                    // Replacing the list makes uiState recompute with the current search text
                    // applied.
                    departments.update { list }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.update {
                        e.snackbarFromThrowable(action = { fetchDepartments() })
                    }
                }
            }.exhaustive
        }
    }

    fun clearUiMessage() {
        // The next uiState then carries no message.
        uiMessage.update { null }
    }

    /**
     * The two delivery texts go back in the order they were read from deliveryDateTexts, with the
     * id given to this view model as initialDepartmentId. The details screen thus gets the same
     * delivery data shown in the list.
     */
    fun onDepartmentClick(item: AvailableDepartmentItem) {
        emitCommand(
            NavigationRoutes.departmentDetails(
                departmentId = item.id,
                requestingFragment = DepartmentDetailsRequestingFragment.Checkout(
                    initialDepartmentId = initialDepartmentId,
                    deliveryDate = item.deliveryDate,
                    deliveryTexts = listOf(item.deliveryDescriptionText, item.deliveryDateText),
                    cutoffTime = item.cutoffTime
                )
            ).toNavArgs()
        )
    }

    fun onSearchBarTextChange(text: AddListResult) {
        // Each change refilters the rows at once; no debounce is applied here.
        searchBarText.update { text }
    }

    fun clearSearchText() {
        // An empty value shows every department again and removes any no-results row.
        searchBarText.update { AddListResult() }
    }

}
