/*
 * Composable that wraps the shopping-list tooltip content in a TooltipContainer; this is what
 * TabStateCollector puts into the tooltip ComposeView.
 */
package pl.velvirix.ui

import androidx.compose.runtime.Composable
import pl.velvirix.ui.composable.TooltipContainer

class ShoppingListTooltipHost(private val activity: MainActivity) {
    @Composable
    fun invoke() {
        TooltipContainer {
            ShoppingListTooltipContent(activity).invoke()
        }
    }
}
