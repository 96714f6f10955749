package pl.velvirix.ui.feature.products

import kotlinx.coroutines.flow.FlowCollector
import app.tabbar.TabBarVisibilityChange

internal class ScrollDirectionCollector(private val onTabBarVisibilityChange: (TabBarVisibilityChange) -> Unit, private val onScrollDownChange: (Boolean) -> Unit) : FlowCollector<Pair<DirectionAwareLazyListState.ScrollDirection, Boolean>> {
    override suspend fun emit(value: Pair<DirectionAwareLazyListState.ScrollDirection, Boolean>) {
        val (direction, stickyHeaderElevated) = value

        // The tab bar is shown only while scrolling up and when the sticky header is not elevated
        val showTopLevelNavBar = direction == DirectionAwareLazyListState.ScrollDirection.Up && !stickyHeaderElevated

        // Both callbacks fire on every emission, even when nothing changed since the last one; the
        // second argument is always true.
        onTabBarVisibilityChange.invoke(TabBarVisibilityChange(showTopLevelNavBar, true))
        // Only Down reports true; Up reports false.
        onScrollDownChange.invoke(direction == DirectionAwareLazyListState.ScrollDirection.Down)
    }
}
