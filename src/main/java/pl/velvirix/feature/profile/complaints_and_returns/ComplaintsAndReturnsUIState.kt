/*
 * Holds the navigation items for the complaints-and-returns screen, with one shared empty instance
 * as the starting value.
 */
package pl.velvirix.feature.profile.complaints_and_returns

import pl.velvirix.feature.profile.complaints_and_returns.composables.NavigationItem

data class ComplaintsAndReturnsUIState(
    val navigationItems: List<NavigationItem>,
) {
    companion object {
        private val DEFAULT = ComplaintsAndReturnsUIState(navigationItems = emptyList())

        fun getDefault() = DEFAULT
    }
}
