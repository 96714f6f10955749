/*
 * Maps a flow of nullable strings to tab graph maps; each collect subscribes to the source through
 * TabGraphsCollector, which shares the one manager across all emissions.
 */
package pl.velvirix.ui.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_navigation.TabBarNavHost

class TabGraphsFlow(
    private val source: Flow<String?>,
    private val manager: NavigationTabManager,
) : Flow<Map<TabBarNavHost, () -> NavigationTabManager.StartDestinationData>> {
    override suspend fun collect(collector: FlowCollector<Map<TabBarNavHost, () -> NavigationTabManager.StartDestinationData>>) {
        source.collect(TabGraphsCollector(collector, manager))
    }
}
