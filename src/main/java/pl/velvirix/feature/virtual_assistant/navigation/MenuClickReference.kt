/*
 * Wraps showPopupMenu so the screen can report where the menu was opened. The coordinates may be
 * null, and they are passed on unchanged whether the object is invoked or call is used.
 */
package pl.velvirix.feature.virtual_assistant.navigation

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel
import pl.velvirix.ui.util.PopupMenuCoordinates

internal class MenuClickReference(
    private val viewModel: EvdaLiaViewModel
) : (PopupMenuCoordinates?) -> Unit {
    override fun invoke(coordinates: PopupMenuCoordinates?) = call(coordinates)
    fun call(coordinates: PopupMenuCoordinates?) = viewModel.showPopupMenu(coordinates)
}
