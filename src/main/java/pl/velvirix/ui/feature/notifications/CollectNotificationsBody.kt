/*
 * Tap-gesture handler for pointer input: detectTapGestures suspends while it watches for taps, and
 * each press builds a ScopeCancelEffect holding the outer coroutine scope given at construction.
 */
package pl.velvirix.ui.feature.notifications

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class CollectNotificationsBody(private val outerScope: CoroutineScope) : suspend (PointerInputScope) -> Unit {
    override suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onPress = { ScopeCancelEffect(outerScope) })
    }
}
