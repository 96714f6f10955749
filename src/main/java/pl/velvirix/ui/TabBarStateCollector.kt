package pl.velvirix.ui

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.navigation.NavigationTabManager

class TabBarStateCollector(
    private val activity: MainActivity,
) : FlowCollector<NavigationTabManager.TabBarState> {
    /**
     * The tab items are set before the active position, so the selected index refers to the new
     * item list.
     */
    override suspend fun emit(value: NavigationTabManager.TabBarState) {
        val tabBar = activity.binding.tabBar
        activity.bindTabBar(tabBar, value)
        activity.applyTabVisibility(value)
        tabBar.tabBarItems = value.itemList
        tabBar.activeTabPosition = value.selectedIndex

        // The chat bubble gets a bottom offset only while the tab bar is shown.
        activity.chatBubbleComponent.setBottomOffset(if (value.isShown) activity.defaultBottomOffset else 0)
    }
}
