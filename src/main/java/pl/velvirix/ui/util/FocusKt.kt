/*
 * Modifier that wraps onFocusEvent with a FocusChangeHandler, which filters out repeated focus
 * states.
 */
package pl.velvirix.ui.util

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.debugInspectorInfo

fun Modifier.onFocusChange(
    triggerOnStart: Boolean = true,
    onFocusChange: (FocusState) -> Unit,
): Modifier = composed(inspectorInfo = debugInspectorInfo { }) {
    // Remembered without keys, so the last state survives when the handler is rebuilt for a new
    // callback, and the first-state rule is not applied again.
    val focusState = remember { mutableStateOf<FocusState?>(null) }
    val handler = remember(onFocusChange, triggerOnStart) {
        FocusChangeHandler(focusState, onFocusChange, triggerOnStart)
    }
    Modifier.onFocusEvent(handler)
}
