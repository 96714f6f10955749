/*
 * Removes a lifecycle observer when a Compose DisposableEffect ends, so it stops getting lifecycle
 * events after leaving composition.
 */
package pl.velvirix.ui.feature.scanner

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
