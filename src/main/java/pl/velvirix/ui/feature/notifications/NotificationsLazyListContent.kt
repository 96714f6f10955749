/*
 * Builds the notifications list from one NotificationsUIState snapshot: a pinned row of filter
 * chips, then one composable per entry, picked by the entry's type. The content keeps no state of
 * its own and only forwards clicks to the supplied callbacks. Because state is fixed at
 * construction, showing a new state needs a new instance. The chip row scrolls with the supplied
 * listState, which also drives its fading edges. Each entry is padded by horizontalPadding on both
 * sides, with a top gap that depends on its type.
 */
package pl.velvirix.ui.feature.notifications

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.XDEmpty
import pl.velvirix.lib_composables.XDEmptyItem
import pl.velvirix.ui.XDFilterChips
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.notifications.items.DateHeader
import pl.velvirix.ui.feature.notifications.items.DateHeaderItem
import pl.velvirix.ui.feature.notifications.items.Notification
import pl.velvirix.ui.feature.notifications.items.NotificationItem
import pl.velvirix.ui.feature.notifications.items.NotificationsTurnedOff
import pl.velvirix.ui.feature.notifications.items.NotificationsTurnedOffItem
import pl.velvirix.ui.util.horizontalFadingEdgeForLazyList

/**
 * Function object passed as lazy list content. Each call emits one sticky header, then one entry
 * per element of state.items.
 */
internal class NotificationsLazyListContent(
    private val state: NotificationsUIState,
    private val listState: LazyListState,
    private val onFilterClick: (NotificationsUIState.Filter) -> Unit,
    private val onTurnOnNotificationsClick: () -> Unit,
    private val horizontalPadding: Dp,
    private val onNotificationClick: (NotificationItem) -> Unit,
    private val onNotificationAction: (NotificationItem) -> Unit,
    private val onButtonClick: () -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Runs inside the lazy list builder; stickyHeader is experimental foundation API, hence the
     * opt-in.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope): Unit = with(scope) {
        // The filter chips stay pinned at the top of the list.
        stickyHeader {
            // The opaque background keeps scrolled entries from showing through the pinned header,
            // and the chips sit vertically centred at the start.
            Box(
                modifier = Modifier.background(color = XDThemeValues.color.background),
                contentAlignment = Alignment.CenterStart
            ) {
                // Fades 48dp at each edge into the background colour, based on listState's scroll
                // position, so chips cut off at an edge blend out instead of ending sharply.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalFadingEdgeForLazyList(
                            lazyListState = listState,
                            edgeWidth = 48.dp,
                            color = XDThemeValues.color.background
                        ),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // The index only decides spacing: the first chip gets no start padding and
                    // each later chip gets 8dp, so three chips get gaps of 0, 8 and 8 dp on top of
                    // the 16dp content padding.
                    itemsIndexed(
                        items = state.filters,
                    ) { index, filter ->
                        XDFilterChips(
                            text = stringResource(filter.filter.titleRes),
                            onClick = { onFilterClick(filter) },
                            modifier = Modifier.padding(start = if (index != 0) 8.dp else 0.dp),
                            icon = filter.leftIcon,
                            selected = filter.selected
                        )
                    }
                }
            }
        }
        // No key is supplied, so each entry is tracked by its position in items.
        items(
            items = state.items
        ) {
            // Top gaps per type are 8dp for the turned-off banner, 20dp for date headers, 12dp for
            // notifications and 16dp for the empty state, which alone skips horizontal padding.
            // This when is a statement, so an entry of any other type draws nothing.
            when (it) {
                is NotificationsTurnedOffItem -> NotificationsTurnedOff(
                    item = it,
                    onButtonClick = onTurnOnNotificationsClick,
                    modifier = Modifier.padding(
                        start = horizontalPadding,
                        top = 8.dp,
                        end = horizontalPadding
                    )
                )
                is DateHeaderItem -> DateHeader(
                    item = it,
                    modifier = Modifier.padding(
                        start = horizontalPadding,
                        top = 20.dp,
                        end = horizontalPadding
                    )
                )
                is NotificationItem -> Notification(
                    item = it,
                    onClick = onNotificationClick,
                    onMenuClick = onNotificationAction,
                    modifier = Modifier.padding(
                        start = horizontalPadding,
                        top = 12.dp,
                        end = horizontalPadding
                    ),
                )
                is XDEmptyItem -> XDEmpty(
                    item = it,
                    onClick = onButtonClick,
                    modifier = Modifier.padding(top = 16.dp)
                )
            }
        }
    }
}
