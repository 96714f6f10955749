/*
 * Binds a click handler to one search group captured at construction.
 */
package pl.velvirix.ui.feature.search

import pl.velvirix.ui.feature.search.composables.SearchGroupItem

internal class ResultClickAction(
    private val onClick: (SearchGroupItem) -> Unit,
    private val group: SearchGroupItem,
) : (SearchGroupItem) -> Unit {
    override fun invoke(it: SearchGroupItem) {
        // The argument is ignored, so onClick always receives the stored group.
        onClick(group)
    }
}
