/*
 * Adapts a View.OnClickListener to a no-argument function and calls it with the button as the
 * source view.
 */
package pl.velvirix.ui

import android.view.View

internal class XDButtonClickAction(
    private val listener: View.OnClickListener,
    private val button: XDButton
) : Function0<Unit> {

    override operator fun invoke() {
        listener.onClick(button)
    }
}
