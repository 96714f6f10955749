/*
 * A shared handler that accepts an XDEmptyItem and ignores it.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.lib_composables.XDEmptyItem

internal object NoOpUnitLambdaD0:(XDEmptyItem) -> Unit {

    override fun invoke(p1: XDEmptyItem) {
    }
}
