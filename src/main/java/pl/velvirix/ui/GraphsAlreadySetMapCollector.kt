/*
 * Collector that converts each tab bar state into its isGraphsReady flag and passes that Boolean
 * downstream.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.navigation.NavigationTabManager

class GraphsAlreadySetMapCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<NavigationTabManager.TabBarState>  {
    override suspend fun emit(value: NavigationTabManager.TabBarState) = downstream.emit(value = value.isGraphsReady)
}
