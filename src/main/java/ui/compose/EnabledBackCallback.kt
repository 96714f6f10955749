/*
 * Back-press callback that invokes the lambda held in the State when pressed, so it can change
 * without re-registering.
 */
package ui.compose

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

internal class EnabledBackCallback(enabled: Boolean,
                                   private val callback: State<() -> Unit>
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        currentCallback(callback).invoke()
    }
}
