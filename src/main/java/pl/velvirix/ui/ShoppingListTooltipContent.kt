/*
 * Composable body of the shopping-list tooltip. It reads the message and button text from string
 * resources and renders a bottom navigation tooltip whose action dismisses the tooltip.
 */
package pl.velvirix.ui

import androidx.compose.runtime.Composable
import pl.velvirix.R
import pl.velvirix.ui.common.composable.BottomNavTooltip

class ShoppingListTooltipContent(private val activity: MainActivity) {
    @Composable
    fun invoke() {
        val message = activity.getString(R.string.shopping_lists_moved_tooltip)

        val buttonText = activity.getString(R.string.shopping_lists_moved_tooltip_action_button)

        BottomNavTooltip(message, buttonText, DismissShoppingListTooltipAction(activity))
    }
}
