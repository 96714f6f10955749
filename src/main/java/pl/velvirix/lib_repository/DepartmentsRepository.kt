package pl.velvirix.lib_repository

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.common.WrongDepartmentIdException
import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_service.service.departments.DepartmentsApiService
import ua.a_2
import ua.b
import ua.c_2
import ua.d_2

class DepartmentsRepository(
    private val departmentsApiService: DepartmentsApiService,
    private val accountRepository: AccountRepository,
    private val analytics: AnalyticsEvents,
) {

    private val departmentsState = MutableStateFlow<b<List<Department>>>(a_2.b)
    /**
     * A new departmentsState value cancels work still running for the previous one. A successful
     * fetch writes the state, which re-runs this block; that run reads the stored list without
     * fetching again.
     */
    val departments = departmentsState.transformLatest {
        val result: ResponseResult<b<List<Department>>> = when (val loaded = loadDepartments()) {
            is ResponseResult.Failure -> ResponseResult.Failure(loaded.error)
            is ResponseResult.Success -> {
                val mapped: ResponseResult<b<List<Department>>> = try {
                    ResponseResult.Success(c_2.a(loaded.value))
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
                // Cancellation is rethrown instead of being emitted as a failure
                if (mapped is ResponseResult.Failure && mapped.error is CancellationException) {
                    throw mapped.error
                }
                mapped
            }
        }
        // A failure is thrown into the flow. userDefaultDepartments recovers by emitting an empty
        // list.
        emit(result.getOrThrow())
    }.distinctUntilChanged()

    val userDefaultDepartments = Flows.combine(
        departments,
        accountRepository.accountState
    ) { departments, accountState ->
        if (departments is d_2 && accountState is d_2) {
            // Keeps active saved departments, most recently used first, and drops any not found in
            // the loaded list. Ids are compared as strings.
            val departmentsList =
                accountState.b().customerBasketSettings.takeIf { it != null }?.departments
            (departmentsList ?: listOf())
                .filter { it.isActive }
                .sortedByDescending { it.lastUsedDate.toEpochMilli() }
                .mapNotNull { department ->
                    departments.b().find { it.id == department.id.toString() }
                }

        } else {
            emptyList()
        }
    }.catch {
        emit(emptyList())
    }

    private val selectedDepartmentId = MutableStateFlow<b<String>>(a_2.b)

    /**
     * A selected id wins when both it and departmentsState are d_2. If that id is missing from the
     * list, c_2.a receives null instead of falling back to user defaults.
     */
    val defaultProductDepartment =
        Flows.combineThree(selectedDepartmentId, departmentsState, userDefaultDepartments) { id, state, userDepartments ->
            if (id is d_2 && state is d_2) {
                c_2.a(state.b().find { it.id == id.b() })
            } else if (userDepartments.isEmpty()) {
                a_2.b
            } else {
                c_2.a(userDepartments.first())
            }
        }

    private suspend fun fetchDepartments(): ResponseResult<List<Department>> =
        departmentsApiService.getDepartments().onSuccess {
            departmentsState.value = c_2.a(it)
        }


    /**
     * The stored list is used when it is d_2. Otherwise the fetch stores its own result.
     */
    private suspend fun loadDepartments(): ResponseResult<List<Department>> {
        val value = departmentsState.value
        return if (value is d_2) {
            ResponseResult.Success(value.b())
        } else {
            fetchDepartments()
        }
    }

    suspend fun addUserDefaultDepartment(departmentId: String?): ResponseResult<Unit> {
        // A null or empty id fails without a service call.
        return if (departmentId.isNullOrEmpty()) {
            ResponseResult.Failure(WrongDepartmentIdException.instance)
        } else {
            // toInt throws NumberFormatException for a non-numeric id.
            accountRepository.addDepartment(departmentId.toInt())
                .onSuccess { analytics.logProductDetailsOpen() }
        }
    }

    suspend fun getDepartmentById(id: String): ResponseResult<Department> {
        return loadDepartments().map { departments ->
            val department = departments.firstOrNull { it.id == id }
            // This return leaves getDepartmentById itself, so a missing id yields a failure rather
            // than a nested result.
            return if (department != null) {
                ResponseResult.Success(department)
            } else {
                ResponseResult.Failure(WrongDepartmentIdException.instance)
            }
        }
    }

    suspend fun setDefaultDepartment(departmentId: String): ResponseResult<Unit> =
        accountRepository.removeDepartment(departmentId.toInt())

    fun setSelectedDepartmentId(id: String) {
        selectedDepartmentId.value = c_2.a(id)
    }
}
