/*
 * Draws one selectable search group row: a hint text that fills the remaining width, with a check
 * icon at the end when the item is chosen. The hint is a deferrable string resolved against the
 * current context at composition time. Tapping anywhere on the row reports the item through the
 * click callback. A parameterised preview renders the chosen and unchosen states.
 */
package pl.velvirix.ui.feature.search.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.BooleanOptionsSource
import pl.velvirix.ui.common.PreviewMethodMarker
import pl.velvirix.ui.spacer

@Composable
internal fun SearchGroup(item: SearchGroupItem, onGroupClick: (SearchGroupItem) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithRipple(onClick = { onGroupClick(item) })
            .padding(
                start = if (item.readGroupId() == null) 16.dp else 32.dp,
                top = 14.dp,
                end = 16.dp,
                bottom = 14.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = item.readHint().resolve(LocalContext.current),
            color = XDThemeValues.color.onSurface,
            style = XDThemeValues.typography.listItem,
            modifier = Modifier.weight(1f),
            fontWeight = if (item.readChosen()) FontWeight.Bold else null,
        )
        // The 16dp spacer and check icon appear only for chosen rows, and the weighted text
        // shrinks to make room for them.
        when {
            item.readChosen() -> {
                spacer(16.dp)
                XDIcon(icon = XDResources.Icon.Check16)
            }
        }
    }
}

@Composable
@Preview
@PreviewMethodMarker
private fun SearchGroupPreview(
    @PreviewParameter(BooleanOptionsSource::class) chosen: Boolean
) {
    // BooleanOptionsSource supplies the chosen flag, so this one preview covers both the bold
    // checked row and the plain row.
    SearchGroup(
        item = SearchGroupItem(
            hint = "Search Group".toDeferrableString(),
            groupId = "groupId",
            isChosen = chosen,
        ),
        onGroupClick = {},
    )
}
