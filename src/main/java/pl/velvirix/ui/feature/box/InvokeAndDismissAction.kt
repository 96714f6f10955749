/*
 * A callback that runs the wrapped action first and then makes the chained b() call on source.
 */
package pl.velvirix.ui.feature.box

import b1.u1_2

internal class InvokeAndDismissAction(
    private val action: () -> Unit,
    private val source: u1_2,
) : () -> Unit {
    override fun invoke() {
        action.invoke()
        // The second b() call happens only when source.b() returns non-null.
        source.b()?.b()
    }
}
