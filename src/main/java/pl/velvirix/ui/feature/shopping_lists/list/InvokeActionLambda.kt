/*
 * Forwards each invocation unchanged to the wrapped no-argument action.
 */
package pl.velvirix.ui.feature.shopping_lists.list

internal class InvokeActionLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
