/*
 * Binds a fixed ButtonState to a callback and gives a no-argument function that passes that state
 * on each call.
 */
package pl.velvirix.ui.feature.box.opening_box

import app.box.ui.ButtonState

internal class ItemCallback(
    private val callback: (ButtonState) -> Unit,
    private val buttonState: ButtonState,
) : () -> Unit {
    override operator fun invoke() = callback.invoke(buttonState)
}
