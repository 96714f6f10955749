/*
 * Builds a new tab-to-start-destination map for each string received. The five tabs are paired
 * with their factories in insertion order, which TabBarStateBuilder uses for tab positions.
 */
package pl.velvirix.ui.navigation

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.R
import pl.velvirix.lib_navigation.TabBarNavHost

class TabGraphsCollector(
    private val collector: FlowCollector<Map<TabBarNavHost, () -> NavigationTabManager.StartDestinationData>>,
    private val manager: NavigationTabManager,
) : FlowCollector<String?> {
    /**
     * The string reaches only the Center factory. A new map is emitted even when the string
     * repeats the previous one.
     */
    override suspend fun emit(value: String?) {
        collector.emit(
            mapOf(
                TabBarNavHost.Home to NavigationTabManager.StartFragmentTabFactory,
                TabBarNavHost.Categories to NavigationTabManager.GroupFragmentTabFactory,
                TabBarNavHost.Center to NavigationTabManager.TabFactoryByName(manager, value),
                TabBarNavHost.Checkout to { NavigationTabManager.StartDestinationData(R.id.checkoutFragment) },
                TabBarNavHost.Profile to { NavigationTabManager.getCurrentStartDestination(manager) }
            )
        )
    }
}
