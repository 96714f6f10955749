/*
 * Base ViewModel that exposes navigation commands and a loading flag. Subclasses emit commands
 * through helpers that each launch a coroutine in viewModelScope, and a screen collects them. Work
 * wrapped by launchWithLoadingCounter or runWithLoading raises a counter while it runs, and
 * isLoading reports whether that counter is nonzero.
 */
package pl.velvirix.feature.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import timber.log.Timber

abstract class NavigationViewModel : ViewModel() {

    /**
     * Created with no replay or buffer, so commands emitted while nothing collects are dropped.
     */
    private val mutableCommands = MutableSharedFlow<NavigationCommand>()
    val commands: SharedFlow<NavigationCommand> = mutableCommands

    // Number of operations currently running; loading while above zero
    protected val loadingCounter = MutableStateFlow(0)

    /**
     * distinctUntilChanged means a counter going from 1 to 2 emits no second true.
     */
    open val isLoading: Flow<Boolean> = loadingCounter
        .map { it != 0 }
        .distinctUntilChanged()

    protected fun <T> MutableSharedFlow<T>.launchEmit(value: T) {
        viewModelScope.launch {
            emit(value)
        }
    }

    /**
     * The increment runs once the launched coroutine starts, and finally undoes it on exception or
     * cancellation, so two overlapping calls move the counter 0, 1, 2, 1, 0.
     */
    protected fun CoroutineScope.launchWithLoadingCounter(
        loadingFlow: MutableStateFlow<Int>,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) = launch(context) {
        loadingFlow.value += 1
        try {
            block()
        } finally {
            loadingFlow.value -= 1
        }
    }

    protected fun emitCommand(command: NavigationCommand) {
        mutableCommands.launchEmit(command)
    }

    open fun navigateBack() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * Emits BackPressed and then the given command, each from its own launched coroutine.
     */
    fun emitAndNoneCommand(command: NavigationCommand) {
        emitCommand(NavigationCommand.BackPressed)
        emitCommand(command)
    }

    /**
     * Same pair as emitAndNoneCommand, with the directions wrapped in an Action.
     */
    protected fun navigateDirections(directions: NavDirections) {
        mutableCommands.launchEmit(NavigationCommand.BackPressed)
        mutableCommands.launchEmit(NavigationCommand.Action(directions))
    }

    /**
     * Suspending form: the caller waits for action and gets its result, and the counter drops even
     * if action throws.
     */
    protected suspend fun <T> MutableStateFlow<Int>.runWithLoading(
        action: suspend () -> T
    ): T {
        value += 1
        try {
            return action()
        } finally {
            value -= 1
        }
    }

    protected fun NavDirections.toNavigateCommand() = NavigationCommand.Action(this)
    protected fun NavigationRoute.toActionCommand() = NavigationCommand.Destination(this)

    /**
     * WhileSubscribed stops the upstream when the last collector leaves, and defaultValue is the
     * state until the first emission.
     */
    protected fun <T> Flow<T>.stateInScope(defaultValue: T) = stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        defaultValue
    )


    /**
     * Logs the concrete class at error level before calling super.
     */
    override fun onCleared() {
        Timber.e("${javaClass} onCleared called")
        super.onCleared()

    }
}
