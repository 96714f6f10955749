package ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner

/**
 * Handles system back button presses within the composable lifecycle.
 * The enabled flag is re-synced on every recomposition in a [SideEffect]
 * and the latest callback is kept in a [State] read through
 * [currentCallback], so the callback can change without re-registering it
 * with the [OnBackPressedDispatcher].
 */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    // Built once; enabled is only the initial value, and later changes arrive through the
    // SideEffect below.
    val backCallback = remember {
        EnabledBackCallback(
            enabled = enabled,
            callback = currentOnBack
        )
    }
    // SideEffect runs only after a composition is applied, so a discarded composition never
    // changes the flag.
    SideEffect { backCallback.isEnabled = enabled }

    val backPressedDispatcherOwner = OwnerFinder.findOnBackPressedOwner()
        ?: throw IllegalStateException(
            "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
        )
    val backPressedDispatcher = backPressedDispatcherOwner.onBackPressedDispatcher

    val lifecycleOwner = LocalLifecycleOwner.current
    // addCallback ties the callback to this lifecycle; a new owner or dispatcher removes it before
    // adding it again.
    DisposableEffect(lifecycleOwner, backPressedDispatcher) {
        backPressedDispatcher.addCallback(lifecycleOwner, backCallback)
        onDispose { backCallback.remove() }
    }
}

internal fun currentCallback(state: State<() -> Unit>): () -> Unit =
    state.value
