/*
 * Forwards the chosen PopupMenuNavigationItem to onPopupMenuItemClick. The screen receives it as
 * onPopupMenuItemClick, and invoking the object or calling call gives the same result.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel
import pl.velvirix.lib_composables.PopupMenuNavigationItem

internal class PopupMenuNavigationItemReference(
    private val viewModel: EvdaLiaViewModel
) : (PopupMenuNavigationItem) -> Unit {
    override fun invoke(item: PopupMenuNavigationItem) = call(item)
    fun call(item: PopupMenuNavigationItem) = viewModel.onPopupMenuItemClick(item)
}
