/*
 * Boolean flow that, on each collect call, collects the tab bar state source and maps every state
 * to its isGraphsReady flag through DeepLinkGraphsReadyMapCollector.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.navigation.NavigationTabManager

class DeepLinkGraphsReadyMapFlow(
    private val source: Flow<NavigationTabManager.TabBarState>
) : Flow<Boolean>  {
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(DeepLinkGraphsReadyMapCollector(collector))
}
