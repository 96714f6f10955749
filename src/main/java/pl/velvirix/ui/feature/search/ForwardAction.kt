/*
 * Wraps a callback so that invoking this object runs it once.
 */
package pl.velvirix.ui.feature.search

internal class ForwardAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
