/*
 * Loads a product's availability in each department and turns it into screen state. Constructing
 * the view model fetches the list once and stores it in `availabilities`. That list is combined
 * with the repository's selected department and the user's saved departments into display items,
 * which are then joined with the message and loading flags into one state flow. Errors are
 * reported and shown as a snackbar, and fetch failures offer a retry. Clicking an item changes the
 * repository's selected department, which re-emits the items.
 */
package pl.velvirix.feature.product.availability.departments

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.availability.departments.composables.DepartmentAvailabilityItem
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_service.model.ProductDepartmentAvailability
import pl.velvirix.lib_ui_common.UIMessage
import com.gojuno.koptional.Some
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class DepartmentAvailabilityViewModel(
    private val departmentsRepository: DepartmentsRepository,
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    private val availabilities = MutableStateFlow<List<ProductDepartmentAvailability>>(emptyList())
    private val uiMessage = MutableStateFlow<UIMessage?>(null)

    private val items = Flows.combineLatest(
        departmentsRepository.defaultProductDepartment, availabilities, departmentsRepository.userDefaultDepartments,
    ) { selectedDepartment, products, usersDepartment ->
        products.map {
            DepartmentAvailabilityItem(
                availabilityText = it.availabilityText,
                available = (it.availableCount ?: 0) > 0,
                deliveryText = it.deliveryText,
                departmentName = it.departmentHeader.name,
                departmentSaved = usersDepartment.any { department -> department.id == it.departmentHeader.id },
                selected = selectedDepartment is Some && it.departmentHeader.id == (selectedDepartment.value as Department).id,
                tag = it.departmentHeader.id,
            )
        }
    }.catch {
        errorReporter.handleError(it)
        uiMessage.value = it.snackbarFromThrowable()
        // After an error the items fall back to an empty list, so the screen state still gets a
        // value; the items flow ends after this emission.
        emit(emptyList())
    }

    private fun fetchDepartmentsAvailabilities() {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val result = productsRepository.getDepartmentAvailability(productId)) {
                is ResponseResult.Failure -> try {
                    val error = result.exception
                    errorReporter.handleError(error)
                    // The snackbar action repeats the whole request, so each retry reports its own
                    // failure the same way.
                    uiMessage.value = error.snackbarFromThrowable(action = { fetchDepartmentsAvailabilities() })
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.value = e.snackbarFromThrowable(action = { fetchDepartmentsAvailabilities() })
                }
                is ResponseResult.Success -> try {
                    // Writing the state flow makes `items` recompute with the current selection
                    // and saved departments.
                    availabilities.value = result.value
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.value = e.snackbarFromThrowable(action = { fetchDepartmentsAvailabilities() })
                }
            }.exhaustive
        }
    }

    fun dismissUiMessage() {
        // Clearing the message to null removes the snackbar from the next emitted state.
        uiMessage.value = null
    }

    /**
     * Before the first combined emission, observers see `Empty`.
     */
    private val uiState = Flows.combineLatest(uiMessage, items, isLoading) { uiM, items, isLoad ->
        ProductAvailabilityInDepartmentsUIState(
            departmentsAvailabilities = items,
            uiMessage = uiM,
            loading = isLoad,
        )
    }.stateInScope(ProductAvailabilityInDepartmentsUIState.Empty)

    /**
     * Kotlin runs property initializers in declaration order, so both state flows exist before the
     * fetch writes to them.
     */
    init {
        fetchDepartmentsAvailabilities()
    }

    fun getUiState() = uiState

    fun onDepartmentClick(item: DepartmentAvailabilityItem) {
        // The tag holds the department id set when the item was built, so the cast to String
        // matches it.
        departmentsRepository.setSelectedDepartmentId(item.tag as String)
    }

    fun openProductScreen() {
        currentScreenManager.openProductAvailability(productId)
    }

}
