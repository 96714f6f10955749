/*
 * Callbacks a section uses to request edit, toggle, removal or selection; the selection
 * coordinates may be null.
 */
package pl.velvirix.ui.feature.checkout.composables

import pl.velvirix.ui.util.PopupMenuCoordinates

object SectionActions {

    interface Listener {
        fun onEdit()
        fun onToggle()
        fun onRemove()
        fun onSelect(coordinates: PopupMenuCoordinates?)
    }
}
