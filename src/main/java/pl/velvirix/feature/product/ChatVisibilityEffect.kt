/*
 * Tells the listener whether the action buttons item lies within the first itemCount entries of
 * the list.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.State

import pl.velvirix.feature.product.common.composables.ProductActionButtonsItem

private class ChatVisibilityEffect(
    private val items: List<Any>,
    private val listener: ProductEventListener,
    private val itemCount: State<Int>
) {
    private suspend fun invokeSuspend() {
        val actionIndex = items.indexOfFirst { it is ProductActionButtonsItem }
        // indexOfFirst gives -1 when no such item exists, which falls outside the range and
        // reports false. Index 3 with a count of 5 reports true.
        listener.onFullscreenChanged(actionIndex in 0 until itemCount.value)
    }
}
