/*
 * Caches the department list in a state flow that starts as None and is filled by the first
 * successful API fetch. The departments flow rereads that cache on every change.
 * userDefaultDepartments joins it with the account state to get the user's active departments,
 * most recently used first. defaultProductDepartment then picks either the selected id or the
 * first user default. The suspend methods look up departments from the cache, or add and remove
 * them through the account repository.
 */
package pl.velvirix.lib_repository

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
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

class DepartmentsRepository(
    private val departmentsApiService: DepartmentsApiService,
    private val accountRepository: AccountRepository,
    private val analytics: AnalyticsEvents,
) {

    /**
     * None means the list has not been loaded yet, and Some holds the cached list.
     */
    private val departmentsState = MutableStateFlow<Optional<List<Department>>>(None)
    /**
     * The block reruns on each state change. Storing a fetched list makes the state emit again,
     * and transformLatest cancels any unfinished earlier run. Only the None state leads to a
     * network fetch.
     */
    val departments = departmentsState.transformLatest {
        val result: ResponseResult<Optional<List<Department>>> = when (val loaded = loadDepartments()) {
            is ResponseResult.Failure -> ResponseResult.Failure(loaded.exception)
            is ResponseResult.Success -> {
                val mapped: ResponseResult<Optional<List<Department>>> = try {
                    // A non-null list always becomes Some here.
                    ResponseResult.Success(loaded.value.toOptional())
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
                // Cancellation is rethrown instead of being emitted as a failure
                if (mapped is ResponseResult.Failure && mapped.exception is CancellationException) {
                    throw mapped.exception
                }
                mapped
            }
        }
        // distinctUntilChanged drops a repeat of an equal Optional, such as the rerun after a
        // fetch stores the same list.
        emit(result.getOrThrow())
    }.distinctUntilChanged()

    /**
     * Emits only when both inputs are Some. Inactive entries are dropped, the rest are sorted by
     * lastUsedDate newest first, and each id is matched as a string against the loaded list. For
     * example, account ids 5 and 3, with 3 used more recently and only "3" in the list, give just
     * department "3".
     */
    val userDefaultDepartments = Flows.combineLatest(
        departments,
        accountRepository.accountState
    ) { departments, accountState ->
        if (departments is Some && accountState is Some) {
            // A null customerBasketSettings gives an empty list.
            val departmentsList =
                accountState.value.customerBasketSettings.takeIf { it != null }?.departments
            (departmentsList ?: listOf())
                .filter { it.isActive }
                .sortedByDescending { it.lastUsedDate.toEpochMilli() }
                .mapNotNull { department ->
                    departments.value.find { it.id == department.id.toString() }
                }

        } else {
            emptyList()
        }
    }.catch {
        // Any upstream exception, such as a failed departments load, becomes a single empty list
        // and the flow ends.
        emit(emptyList())
    }

    /**
     * Stays None until setSelectedDepartmentId is called.
     */
    private val selectedDepartmentId = MutableStateFlow<Optional<String>>(None)

    /**
     * A selected id wins when both it and departmentsState are Some. If that id is missing from the
     * list, the result is None instead of falling back to user defaults.
     */
    val defaultProductDepartment =
        Flows.combineLatest(selectedDepartmentId, departmentsState, userDefaultDepartments) { id, state, userDepartments ->
            if (id is Some && state is Some) {
                // This reads departmentsState directly, so it triggers no load. Before the list is
                // cached, a selected id is ignored and the user defaults are used.
                state.value.find { it.id == id.value }.toOptional()
            } else if (userDepartments.isEmpty()) {
                None
            } else {
                // This is the most recently used active department.
                Some(userDepartments.first())
            }
        }

    /**
     * Only a successful fetch is stored, so after a failure the state stays None and the next load
     * fetches again.
     */
    private suspend fun fetchDepartments(): ResponseResult<List<Department>> =
        departmentsApiService.getDepartments().onSuccess {
            departmentsState.value = it.toOptional()
        }


    /**
     * The stored list is used when it is Some. Otherwise the fetch stores its own result.
     */
    private suspend fun loadDepartments(): ResponseResult<List<Department>> {
        // The state is read once, so the check and the returned list come from the same snapshot.
        val value = departmentsState.value
        return if (value is Some) {
            ResponseResult.Success(value.value)
        } else {
            fetchDepartments()
        }
    }

    /**
     * A null or empty id fails without calling the account repository. A non-numeric id makes
     * toInt throw NumberFormatException.
     */
    suspend fun addUserDefaultDepartment(departmentId: String?): ResponseResult<Unit> {
        return if (departmentId.isNullOrEmpty()) {
            ResponseResult.Failure(WrongDepartmentIdException)
        } else {
            accountRepository.addDepartment(departmentId.toInt())
                .onSuccess { analytics.logProductDetailsOpen() }
        }
    }

    suspend fun getDepartmentById(id: String): ResponseResult<Department> {
        // The return inside the lambda exits getDepartmentById itself, so the found department or
        // WrongDepartmentIdException is returned directly rather than wrapped by map.
        return loadDepartments().map { departments ->
            val department = departments.firstOrNull { it.id == id }
            return if (department != null) {
                ResponseResult.Success(department)
            } else {
                ResponseResult.Failure(WrongDepartmentIdException)
            }
        }
    }

    /**
     * The id is parsed with toInt, which throws for non-numeric input, and the matching department
     * is removed from the account.
     */
    suspend fun setDefaultDepartment(departmentId: String): ResponseResult<Unit> =
        accountRepository.removeDepartment(departmentId.toInt())

    fun setSelectedDepartmentId(id: String) {
        // A non-null id becomes Some, which makes defaultProductDepartment prefer it once the list
        // is cached.
        selectedDepartmentId.value = id.toOptional()
    }
}
