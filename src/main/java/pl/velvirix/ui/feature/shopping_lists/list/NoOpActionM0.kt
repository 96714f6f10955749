/*
 * A shared no-argument action whose invocation does nothing at all.
 */
package pl.velvirix.ui.feature.shopping_lists.list

internal object NoOpActionM0:() -> Unit {

    override fun invoke() {
    }
}
