/*
 * Suspends while passing the chosen tab's list index to the pager state.
 */
package pl.velvirix.ui.feature.search

import app.ui.lazylist.c0_2
import pl.velvirix.ui.XDTabLayout

private suspend fun scrollPagerToTab(
    pagerState: c0_2,
    tabs: List<XDTabLayout.XDTab>,
    tab: XDTabLayout.XDTab,
) {
    // indexOf compares with equals and yields -1 for an absent tab.
    val newIndex = tabs.indexOf(tab)
    pagerState.n(newIndex)
}
