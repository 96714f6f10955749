/*
 * Renders a themed row of text tabs with a notched indicator under the selected one. The caller
 * owns the selection: it passes selectedIndex in, gets the clicked tab back through onTabClick,
 * and must pass a new index for the highlight to move. The index drives both the indicator
 * position and each tab's colour and weight, so the two stay in step. A private preview shows
 * three sample tabs.
 */
package pl.velvirix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.common.MethodMarker

/**
 * selectedIndex must lie inside tabs, because the indicator looks up the position list at that
 * index and an out-of-range value fails there. With the default onTabClick, clicks change nothing.
 */
@Composable
fun XDTabLayout(
    tabs: List<XDTabLayout.XDTab>,
    modifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    onTabClick: (XDTabLayout.XDTab) -> Unit = {},
    divider: @Composable (() -> Unit) = {}
) {
    // The indicator box is padded before its background is drawn, so the 4dp bar is inset 24dp
    // from each side of the selected tab's width.
    TabRow(
        modifier = modifier,
        selectedTabIndex = selectedIndex,
        containerColor = XDThemeValues.color.background,
        indicator = {
            Box(
                Modifier
                    .tabIndicatorOffset(it[selectedIndex])
                    .height(4.dp)
                    .padding(horizontal = 24.dp)
                    .background(
                        color = XDThemeValues.color.primary,
                        shape = NotchedShape(),
                    )
            )
        },
        divider = divider,
    ) {
        // A tab counts as selected only when its list index equals selectedIndex. It then gets the
        // primary colour and bold weight; otherwise a null weight leaves the label style's own
        // weight.
        tabs.forEachIndexed { index, tab ->
            val selected = selectedIndex == index
            // The click hands back the tab object, not its index. Labels wrap to two lines at
            // most, then end in an ellipsis.
            Tab(
                selected = selected,
                onClick = { onTabClick(tab) },
                text = {
                    Text(
                        text = tab.text,
                        color = if (selected) XDThemeValues.color.primary else XDThemeValues.color.textSecondary,
                        style = XDThemeValues.typography.label,
                        fontWeight = if (selected) FontWeight.Bold else null,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                },
            )
        }
    }
}

@MethodMarker
@Composable
private fun XDTabLayoutPreview() {
    // No selectedIndex is given, so the default of 0 shows "Tab 1" as selected.
    XDTabLayout(
        tabs = listOf(
            XDTabLayout.XDTab("Tab 1"),
            XDTabLayout.XDTab("Tab 2"),
            XDTabLayout.XDTab("Tab 3"),
        )
    )
}
