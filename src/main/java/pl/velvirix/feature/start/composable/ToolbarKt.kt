/*
 * Builds the start screen header as a column: a titled toolbar with one notification-history
 * action, an 8 dp gap, then a search bar. The composable keeps no state of its own. It resolves
 * the title from the item and passes every click to the lambdas the caller supplies, so the caller
 * decides what each action does.
 */
package pl.velvirix.feature.start.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.Search
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

/**
 * The modifier applies only to the outer column; the inner toolbar and search bar use their own
 * fixed modifiers.
 */
@Composable
fun Toolbar(
    item: ToolbarItem,
    onNotificationsHistoryClick: () -> Unit,
    onSearchInputClick: () -> Unit,
    onSearchScanClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background comes before padding, so the 12 dp bottom padding is filled with the theme
    // background color too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(XDTheme.color.background)
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is a deferred string, resolved here with the composition's local Context; the
        // test tag lets UI tests find the header.
        TitledToolbarDefault(
            title = item.title.resolve(context = LocalContext.current),
            titleModifier = Modifier.fillMaxWidth(),
            modifier = Modifier.testTag("header_home_view"),
            actions = listOf<ToolbarActionIcon>(
                ToolbarActionIcon.NotificationHistory { onNotificationsHistoryClick() },
            ),
            navigationIcon = ToolbarNavigationIcon.None,
        )
        spacer(8.dp)
        // Each wrapping lambda just calls the caller's handler, so a tap on input or scan reaches
        // it unchanged.
        Search(
            onSearchInputClick = { onSearchInputClick() },
            onSearchScanClick = { onSearchScanClick() },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
@MethodMarker
private fun ToolbarPreview() {
    // Preview only: a fixed title converted to a deferred string and no-op handlers.
    Toolbar(
        item = ToolbarItem(
            title = "Dzień dobry, Janie Pawle".toDeferrableString(),
        ),
        onNotificationsHistoryClick = {},
        onSearchInputClick = {},
        onSearchScanClick = {},
    )
}
