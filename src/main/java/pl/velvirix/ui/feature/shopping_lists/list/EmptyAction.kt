/*
 * A shared no-argument callback whose invoke has no effect.
 */
package pl.velvirix.ui.feature.shopping_lists.list

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
