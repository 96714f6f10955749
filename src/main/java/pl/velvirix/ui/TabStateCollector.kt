/*
 * Receives variant strings and shows or hides the shopping-list tooltip. Showing puts the tooltip
 * host into the activity's tooltip ComposeView and shows the alpha overlay; hiding empties the
 * view and hides the overlay.
 */
package pl.velvirix.ui

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.navigation.NavigationTabManager

internal class TabStateCollector(
    private val activity: MainActivity,
    private val tabBarState: NavigationTabManager.TabBarState,
) : FlowCollector<String> {
    override suspend fun emit(variant: String) {
        // All four conditions must hold. For example, variant "v2" with the tab bar not visible
        // takes the else branch and clears the tooltip.
        if (
            variant == "v2"
            && activity.shoppingListTooltipState.isEligible
            && tabBarState.visible
            && !activity.isShoppingListTooltipHidden
        ) {
            val composeView = activity.binding.tooltipView

            // Raising the view in z-order lets the tooltip draw above its sibling views.
            composeView.bringToFront()

            composeView.setContent {
                ShoppingListTooltipHost(activity).invoke()
            }

            activity.binding.alphaOverlay.visibility = View.VISIBLE
        } else {
            activity.binding.tooltipView.setContent { }

            activity.binding.alphaOverlay.visibility = View.GONE
        }
    }
}
