/*
 * Function object that runs the dismiss callback, then calls b on holder.b() when it is non-null.
 */
package pl.velvirix.ui.feature.box.opening_box

import b1.u1_2

private class DismissAndDisposeLambda(
    private val onDismiss: () -> Unit,
    private val holder: u1_2,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        holder.b()?.b()
    }
}
