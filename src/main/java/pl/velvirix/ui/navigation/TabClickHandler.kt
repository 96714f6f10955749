/*
 * Switches NavigationTabManager to the clicked tab through changeTab and suspends until it
 * returns.
 */
package pl.velvirix.ui.navigation

import pl.velvirix.lib_navigation.TabBarNavHost

internal class TabClickHandler(private val manager: NavigationTabManager) {
    suspend operator fun invoke(tab: TabBarNavHost, reselected: Boolean) {
        manager.changeTab(tab)
    }
}
