/*
 * Builds a searchable list of departments. It merges all departments with the user's default ones
 * into navigation items, marking defaults as saved, filters them by a text query, and exposes the
 * result with any pending message as one UI state. Repository errors are reported, turned into a
 * snackbar message and replaced by an empty list, so the screen still renders. Item clicks emit a
 * navigation command to department details. A message stays in uiMessage until clearUIMessage is
 * called.
 */
package pl.velvirix.feature.departments.list

import app.delivery.AddressFormatter
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.departments.R
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_composables.GalleryDefaults
import pl.velvirix.lib_composables.departments.NoResultsItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
import pl.velvirix.lib_ui_common.departments.list.DepartmentListRequestingFragment
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString

internal class DepartmentListViewModel(
    private val departmentsRepository: DepartmentsRepository,
    private val requestingFragment: DepartmentListRequestingFragment,
    private val addressFormatter: AddressFormatter,
    private val errorReporter: ErrorHandler,
    currentScreenManager: ScreenTracker
) : NavigationViewModel() {

    private val uiMessage = MutableStateFlow<UIMessage?>(null)
    private val currentScreenManager: ScreenTracker = currentScreenManager

    /**
     * If toNullable() yields null, the list becomes empty. After an error, catch emits one empty
     * list and the flow completes, so later repository updates are no longer followed.
     */
    private val departments: Flow<List<Department>> = departmentsRepository.departments
        .map { it.toNullable() ?: emptyList() }
        .catch {
            errorReporter.handleError(it)
            uiMessage.value = it.snackbarFromThrowable()
            emit(emptyList())
        }

    private val userDefaultDepartments: Flow<List<Department>> = departmentsRepository.userDefaultDepartments
        .catch {
            errorReporter.handleError(it)
            uiMessage.value = it.snackbarFromThrowable()
            emit(emptyList())
        }

    /**
     * A department counts as saved when any default department shares its id. For example, if the
     * defaults hold id "7", the department with id "7" gets the saved label.
     */
    private val departmentItems: Flow<List<NavigationItem>> = Flows.combineLatest(departments, userDefaultDepartments) { allDepartments, userDefault ->
        allDepartments.map { department ->
            val saved = userDefault.any { it.id == department.id }
            createDepartmentItem(department, saved)
        }
    }

    private val filterQuery = MutableStateFlow(TextFieldValue())

    /**
     * Matching is case-insensitive on the name or the formatted address, so "war" matches a name
     * like "Warsaw Centre". When nothing matches, the list is replaced by a no-results item
     * followed by GalleryDefaults. An empty query returns the full list. The cast expects every
     * item to come from createDepartmentItem.
     */
    private val items: Flow<List<Any>> = Flows.combineLatest(filterQuery, departmentItems) { query, list ->
        val q = query.text

        when {
            q.isNotEmpty() -> {
                val filtered = list.filter {
                    val itemData = it.tag as DepartmentItemData
                    itemData.name.contains(q, ignoreCase = true) || itemData.address.contains(q, ignoreCase = true)
                }

                filtered.ifEmpty {
                    listOf(NoResultsItem(resource(R.string.departments_no_results, stringArg(q))), GalleryDefaults)
                }
            }
            else -> {
                list
            }
        }
    }

    /**
     * The query is passed through as a TextFieldValue, so the field keeps its selection and
     * cursor. The state starts as DepartmentListUIState.empty.
     */
    val uiState: StateFlow<DepartmentListUIState> = Flows.combineLatest(filterQuery, items, uiMessage) { query, list, message ->
        DepartmentListUIState(query, list, message)
    }.stateInScope(DepartmentListUIState.empty)

    fun clearUIMessage() {
        uiMessage.update { null }
    }

    fun onFilterQueryChanged(filterQuery: TextFieldValue) {
        this.filterQuery.update { filterQuery }
    }

    fun onFilterSeeAllClick() {
        // Resetting to an empty TextFieldValue makes items return the unfiltered list.
        filterQuery.update { TextFieldValue() }
    }

    fun onNavigationItemClick(item: NavigationItem) {
        val itemData = item.tag as DepartmentItemData
        // This local shadows the constructor field. It maps Contact to ContactList and
        // DefaultDepartments to DefaultDepartmentsList.
        val requestingFragment = when (requestingFragment) {
            DepartmentListRequestingFragment.Contact -> DepartmentDetailsRequestingFragment.ContactList
            DepartmentListRequestingFragment.DefaultDepartments -> DepartmentDetailsRequestingFragment.DefaultDepartmentsList
        }
        emitCommand(NavigationRoute.DepartmentDetails(departmentId = itemData.id, requestingFragment = requestingFragment).toDestinationArgs())
    }

    fun onResume() {
        currentScreenManager.showSalons()
    }

    fun onToolbarNavigationIconClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * The formatted address and the name stored in the tag are what the filter searches. The id is
     * what navigation passes to the details screen.
     */
    private fun createDepartmentItem(department: Department, saved: Boolean = false) = NavigationItem(
        text = department.name.toDeferrableString(),
        secondaryText = if (saved) resource(R.string.departments_saved_label) else null,
        tag = DepartmentItemData(
            address = addressFormatter.format(
                AddressFormatter.AddressData.Department(
                    null,
                    department.address.lines,
                    department.address.postCode,
                    department.address.city
                )
            ),
            id = department.id,
            name = department.name
        )
    )

    /**
     * Carried in NavigationItem.tag; both items and onNavigationItemClick cast the tag back to
     * this type.
     */
    data class DepartmentItemData(
        val address: String,
        val id: String,
        val name: String
    )
}
