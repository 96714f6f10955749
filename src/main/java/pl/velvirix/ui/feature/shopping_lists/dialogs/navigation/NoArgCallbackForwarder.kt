/*
 * Wraps another no-argument function and calls it once on each invoke.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

internal class NoArgCallbackForwarder(private val listener: () -> Unit) : () -> Unit {

    override fun invoke() {
        listener()
    }
}
