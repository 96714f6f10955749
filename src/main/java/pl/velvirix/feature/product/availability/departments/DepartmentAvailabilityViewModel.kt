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
import pl.velvirix.lib_ui_common.asSnackbar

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
                contactText = it.deliveryText,
                name = it.departmentHeader.name,
                isUsersDepartment = usersDepartment.any { department -> department.id == it.departmentHeader.id },
                isSelected = selectedDepartment is ua.d_2<*> && it.departmentHeader.id == (selectedDepartment.b() as Department).id,
                tag = it.departmentHeader.id,
            )
        }
    }.catch {
        errorReporter.handleError(it)
        uiMessage.value = it.asSnackbar()
        emit(emptyList())
    }

    private fun fetchDepartmentsAvailabilities() {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val result = productsRepository.getDepartmentAvailability(productId)) {
                is ResponseResult.Failure -> try {
                    val error = result.throwable
                    errorReporter.handleError(error)
                    // Retry re-runs the whole fetch under the loading counter.
                    uiMessage.value = error.asSnackbar(onRetry = { fetchDepartmentsAvailabilities() })
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.value = e.asSnackbar(onRetry = { fetchDepartmentsAvailabilities() })
                }
                is ResponseResult.Success -> try {
                    availabilities.value = result.data
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.value = e.asSnackbar(onRetry = { fetchDepartmentsAvailabilities() })
                }
            }.exhaustive
        }
    }

    fun dismissUiMessage() {
        // Setting null clears the shown message from the UI state.
        uiMessage.value = null
    }

    private val uiState = Flows.combineLatest(uiMessage, items, isLoading) { uiM, items, isLoad ->
        ProductAvailabilityInDepartmentsUiState(
            items = items,
            uiMessage = uiM,
            isLoading = isLoad,
        )
    }.stateInScope(ProductAvailabilityInDepartmentsUiState.Empty)

    /**
     * Runs after the property initializers above, so availabilities and uiMessage already exist
     * when the fetch writes to them.
     */
    init {
        fetchDepartmentsAvailabilities()
    }

    fun getUiState() = uiState

    fun onDepartmentClick(item: DepartmentAvailabilityItem) {
        // The tag holds the department id set when items are built; the cast throws if that tag is
        // not a String.
        departmentsRepository.setSelectedDepartmentId(item.tag as String)
    }

    fun openProductScreen() {
        currentScreenManager.openProductAvailability(productId)
    }


    fun navigateBack() {
        emitCommand(NavigationCommand.BackPressed)
    }
}
