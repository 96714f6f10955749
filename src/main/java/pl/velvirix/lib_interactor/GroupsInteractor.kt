/*
 * Fetches groups from the repository, maps them to UI items, and appends two fixed entries. The
 * results are exposed as state flows: the groups list, a boolean flag, and an item width derived
 * from the list size. Each load runs in the caller's scope. Failures are passed to the error
 * handler and emitted as snackbar messages. Once a load completes, the flag stays true until
 * reset() clears it, and only then can loadGroups() start another load.
 */
package pl.velvirix.lib_interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_composables.GroupsItem
import pl.velvirix.lib_repository.GroupsRepository
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.resourceSource

class GroupsInteractor(
    private val groupsRepository: GroupsRepository,
    private val errorReporter: ErrorHandler,
    private val groupWidthPxCalculator: (Int) -> Int
) {

    private var loadJob: Job? = null

    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: Flow<Boolean>
        get() = _loadingFlow

    private val _groups = MutableStateFlow<List<GroupsItem.Group>?>(null)
    val groups: Flow<List<GroupsItem.Group>?>
        get() = _groups

    /**
     * There is no replay or buffer, so a message emitted while nothing collects is not delivered
     * later.
     */
    private val _events = MutableSharedFlow<UIMessage>()
    val eventsFlow: Flow<UIMessage>
        get() = _events

    /**
     * This emits 0 first, then the calculator's result for the list size, with null counting as 0.
     * For example, 3 fetched groups become 5 items, so the calculator gets 5.
     */
    val groupItemWidthPx: Flow<Int> = groups.map {
        groupWidthPxCalculator(it?.size ?: 0)
    }.onStart {
        emit(0)
    }

    /**
     * Cancelling the job and clearing both flows lets the guard in loadGroups pass again.
     */
    fun reset() {
        loadJob?.cancel()
        loadJob = null
        _loadingFlow.value = false
        _groups.value = null
    }

    fun loadGroups(coroutineScope: CoroutineScope) {
        // A call is ignored if the flag is true or a load is still active.
        if (!_loadingFlow.value && loadJob?.isActive != true) {
            loadJob = coroutineScope.launch {
                when (val result = groupsRepository.getGroups()) {
                    is ResponseResult.Failure -> {
                        val error = result.exception
                        // If reporting or emitting throws, that second exception is reported
                        // instead. An exception thrown inside the catch block escapes the
                        // coroutine.
                        try {
                            errorReporter.handleError(error)
                            _events.emit(error.snackbarFromThrowable())
                        } catch (e: Exception) {
                            errorReporter.handleError(e)
                            _events.emit(e.snackbarFromThrowable())
                        }
                    }
                    is ResponseResult.Success -> {
                        try {
                            val successGroups = result.value.map { group ->
                                GroupsItem.Group(
                                    name = group.name.toDeferrableString(),
                                    image = ImageSource.Uri(group.photo.url.orEmpty()),
                                    type = GroupsItem.Group.GroupType.Group(group.id)
                                )
                            }
                            // Fixed dynamic and outlet entries follow the fetched groups
                            _groups.value = if (successGroups.isNotEmpty()) {
                                successGroups + GroupsItem.Group(
                                    name = resource(R.string.groups_dynamic),
                                    image = R.drawable.groups_dynamic.resourceSource(),
                                    type = GroupsItem.Group.GroupType.Dynamic
                                ) + GroupsItem.Group(
                                    name = resource(R.string.groups_outlet),
                                    image = R.drawable.groups_outlet.resourceSource(),
                                    type = GroupsItem.Group.GroupType.Outlet
                                )
                            } else {
                                // An empty fetched list gives null rather than just the two fixed
                                // entries, so the width calculator then gets 0.
                                null
                            }
                        } catch (e: Exception) {
                            errorReporter.handleError(e)
                            _events.emit(e.snackbarFromThrowable())
                        }
                    }
                }.exhaustive
                // This is set after either branch, including failure, which blocks further loads
                // until reset().
                _loadingFlow.value = true
            }
        }
    }
}
