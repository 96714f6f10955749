/*
 * Hides the shopping-list tooltip by marking its state invisible, emptying the tooltip ComposeView
 * and hiding the alpha overlay.
 */
package pl.velvirix.ui

import android.view.View

class DismissShoppingListTooltipAction(private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        activity.shoppingListTooltipState.isVisible = false

        activity.binding.tooltipView.setContent { }

        activity.binding.alphaOverlay.visibility = View.GONE
    }
}
