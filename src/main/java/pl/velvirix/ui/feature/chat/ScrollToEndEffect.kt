/*
 * Suspends while it listens for taps in the given pointer scope, calling b on keyboardController
 * for each tap and doing nothing when the controller is null.
 */
package pl.velvirix.ui.feature.chat

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.k3_2

internal suspend fun ScrollToEndEffect(
    pointerScope: PointerInputScope,
    keyboardController: k3_2?
) {
    pointerScope.detectTapGestures(
        onTap = { keyboardController?.b() }
    )
}
