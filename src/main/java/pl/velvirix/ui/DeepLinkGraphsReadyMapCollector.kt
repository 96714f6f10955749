/*
 * Collector that turns each tab bar state into its isGraphsReady flag and emits that Boolean to
 * the wrapped downstream collector.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.navigation.NavigationTabManager

class DeepLinkGraphsReadyMapCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<NavigationTabManager.TabBarState>  {
    override suspend fun emit(value: NavigationTabManager.TabBarState) = downstream.emit(value = value.isGraphsReady)
}
