/*
 * Extension helpers that start coroutines in the owner's lifecycleScope, so the work is cancelled
 * when the lifecycle is destroyed; they differ in whether the block restarts on each entry into a
 * state or runs only once.
 */
package pl.velvirix.lib_ui_common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun LifecycleOwner.addRepeatingJob(
    state: Lifecycle.State,
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return lifecycleScope.launch(coroutineContext) {
        // repeatOnLifecycle suspends until destruction, starting the block each time the lifecycle
        // reaches state and cancelling it when it drops below, so the returned Job stays active
        // for the owner's whole life.
        lifecycle.repeatOnLifecycle(state, block)
    }
}

// Waits until the lifecycle is at least STARTED, then launches the block once in the outer scope.
fun LifecycleOwner.launchWithStarted(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(coroutineContext) {
    lifecycle.withStarted {
        // withStarted takes a non-suspending lambda, so the suspend block is launched as a child
        // instead; it is not cancelled if the lifecycle later drops below STARTED, and the
        // returned Job completes only after it finishes.
        launch { block() }
    }
}
