/*
 * Focus-event callback that passes a state on only when it differs from the last one stored in the
 * shared MutableState, then records it, so repeated identical events reach onFocusChange at most
 * once.
 */
package pl.velvirix.ui.util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusChangeHandler(
    private val focusState: MutableState<FocusState?>,
    private val onFocusChange: (FocusState) -> Unit,
    private val triggerOnStart: Boolean,
) : ((FocusState) -> Unit) {
    override fun invoke(focusstate: FocusState) {
        if (focusState.value != focusstate) {
            if (focusState.value != null) {
                onFocusChange(focusstate)
            } else if (!triggerOnStart) {
                // the first reported state is passed on only when triggerOnStart is false
                onFocusChange(focusstate)
            }
            focusState.value = focusstate
        }
    }
}
