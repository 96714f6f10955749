/*
 * A private singleton callback that takes an XDEmptyItem and ignores it.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.lib_composables.XDEmptyItem

private object NoOpEmptyItemConsumer : Function1<XDEmptyItem, Unit> {
    override fun invoke(p1: XDEmptyItem) {}
}
