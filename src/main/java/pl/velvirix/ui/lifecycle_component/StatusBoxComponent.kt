/*
 * Shows status text coming from the host fragment. Each resume swaps in the fragment's current
 * text stream. A coroutine started at construction follows the newest stream and writes its text
 * to the delegate.
 */
package pl.velvirix.ui.lifecycle_component

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.microsoft.clarity.qv.b
import com.microsoft.clarity.qv.e
import com.microsoft.clarity.qv.l
import com.microsoft.clarity.t5.h
import com.microsoft.clarity.t5.i
import com.microsoft.clarity.z60.u
import com.microsoft.clarity.z60.v
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

class StatusBoxComponent(
    private val fragment: Fragment,
    private val statusBoxDelegate: u,
    lifecycleCoroutineScope: h,
): i {
    init {
        lifecycleCoroutineScope.c {
            statusStateSource
                .collect { status ->
                    statusBoxDelegate.Q().label = status
                    // The flag is true only for non-empty text, so an empty string hides the
                    // status.
                    statusBoxDelegate.G(status.isNotEmpty())
                }
        }
    }

    private val statusState: e<b<String>> =
        l.a(emptyFlow())

    /**
     * Switching streams cancels the old one. Text is emitted only after it holds unchanged for 20
     * ms: "A" followed by "B" 5 ms later yields only "B".
     */
    private val statusStateSource: b<String>
        get() = statusState.flatMapLatest { it }
            .distinctUntilChanged()
            .debounce(20L)

    private fun updateStatus() {
        // Any other fragment gets an empty stream, so updates from an earlier stream stop.
        statusState.value = if (fragment is v) fragment.P() else emptyFlow()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        updateStatus()
    }
}
