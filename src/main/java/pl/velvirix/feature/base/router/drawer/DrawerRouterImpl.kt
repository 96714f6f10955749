/*
 * Keeps a drawer's route history and turns routing calls into state updates or one-shot commands.
 * push and navigateBack change the HistoryStack and republish its snapshot through a StateFlow.
 * Closing, results and outward navigation are emitted as DrawerCommand values on a shared flow
 * from a main-thread scope. The owner calls cancelScope when done, after which command methods no
 * longer emit.
 */
package pl.velvirix.feature.base.router.drawer

import util.history.HistoryStack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.BatchEventsMarker

class DrawerRouterImpl<T : BatchEventsMarker>(initialRoute: T) : DrawerRouter<T> {

    // Back stack of the routes shown inside the drawer.
    private val backStack = HistoryStack(initialRoute)

    /**
     * Starts with just the initial route; being a StateFlow, it skips a snapshot equal to the
     * current value.
     */
    private val mutableState = MutableStateFlow(listOf(initialRoute))
    override val state: Flow<Any> = mutableState

    /**
     * There is no replay or buffer, so a command emitted while nobody collects events is dropped,
     * and emit waits until every collector has received it.
     */
    private val mutableEvents = MutableSharedFlow<DrawerCommand>()
    val events: Flow<DrawerCommand> = mutableEvents

    /**
     * Lets the non-suspending methods below call emit; needs the Android main dispatcher.
     */
    private val scope = CoroutineScope(
        Dispatchers.Main
    )

    private fun updateState() {
        mutableState.value = backStack.snapshot()
    }

    override fun push(route: T) {
        backStack.push(route)
        updateState()
    }

    override fun closeWithResult(key: String, resultValue: Any?) {
        scope.launch {
            mutableEvents.emit(DrawerCommand.CloseDrawerWithResult(Result(key, resultValue)))
        }
    }

    override fun setFragmentResult(key: String, result: Any) {
        scope.launch {
            mutableEvents.emit(DrawerCommand.SetFragmentResult(Result(key, result)))
        }
    }

    override fun close() {
        scope.launch {
            mutableEvents.emit(DrawerCommand.CloseDrawer)
        }
    }

    override fun navigate(navigationCommand: NavigationCommand) {
        scope.launch {
           mutableEvents.emit(DrawerCommand.Navigate(navigationCommand))
        }
    }

    override fun navigateBack() {
        // With only the initial route left, going back closes the drawer.
        if (backStack.snapshot().size == 1) {
            scope.launch {
                mutableEvents.emit(DrawerCommand.CloseDrawer)
            }
        } else {
            // For example, the initial route plus one push gives size 2, so back undoes and
            // republishes; the next back finds size 1 and closes instead.
            backStack.undo()
            updateState()
        }
    }

    fun cancelScope() = scope.coroutineContext.cancel()

    data class Result(
        val key: String,
        val value: Any?
    )

    sealed class DrawerCommand {
        data class CloseDrawerWithResult(val result: Result) : DrawerCommand()
        data class SetFragmentResult(val result: Result) : DrawerCommand()
        data object CloseDrawer : DrawerCommand()
        data class Navigate(val navigationCommand: NavigationCommand) : DrawerCommand()
    }
}
