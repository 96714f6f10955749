/*
 * Builds NavigationTabManager's tab bar state from the ordered tab map and the badge counts. The
 * selected index is the chosen tab's position among the map keys, and each key becomes one
 * XDTabBarItem in that same order. The Center tab takes its icons and label from the positionAB
 * variant, while every other tab uses its own fields.
 */
package pl.velvirix.ui.navigation

import optional.LastOrderResponse
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.ui.XDTabBar
import tabbar.TabBarVisibilityState

class TabBarStateBuilder {
    suspend operator fun invoke(
        tabGraphs: Map<TabBarNavHost, () -> NavigationTabManager.StartDestinationData>,
        lastOrderResponse: LastOrderResponse<Int>,
        tab: TabBarNavHost,
        tabVisibilityChange: TabBarVisibilityState,
        userLoggedIn: Boolean,
        versionOrderCount: LastOrderResponse<Int>,
        guestOrderCount: LastOrderResponse<Int>,
        positionAB: String?,
    ): NavigationTabManager.TabBarState {
        // indexOf gives -1 when tab is not a key of tabGraphs. The bar is visible only when the
        // visibility state allows it and the user is logged in.
        return NavigationTabManager.TabBarState(
            tabGraphs.keys.indexOf(tab),
            tabGraphs.keys.map { value ->
                val isCenter = value is TabBarNavHost.Center
                // The fifth argument is false only for the Center tab when positionAB is null.
                XDTabBar.XDTabBarItem(
                    value.id,
                    if (isCenter) (value as TabBarNavHost.Center).getIcon(positionAB) else value.icon,
                    if (isCenter) (value as TabBarNavHost.Center).getIconActive(positionAB) else value.iconActive,
                    if (isCenter) (value as TabBarNavHost.Center).getLabel(positionAB) else value.label,
                    !isCenter || positionAB != null,
                    value,
                    // The center tab shows a badge only in the "v1" variant
                    if (value is TabBarNavHost.Checkout) {
                        lastOrderResponse.count
                    } else if (isCenter && positionAB == "v1") {
                        versionOrderCount.count
                    } else if (value is TabBarNavHost.Profile) {
                        guestOrderCount.count
                    } else {
                        null
                    }
                )
            },
            tabVisibilityChange.visible && userLoggedIn,
            tabVisibilityChange.isAnimate,
            userLoggedIn
        )
    }
}
