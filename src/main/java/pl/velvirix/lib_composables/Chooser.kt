/*
 * Renders a horizontal segmented selector from a ChooserItem, where each entry becomes an
 * equal-width, centred label inside one rounded, tinted container. Tapping a label reports that
 * entry through onItemClick. The composable keeps no selection state of its own: the outline
 * follows each item's isSelected, so the caller must pass new data for the highlight to move.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer

@Composable
fun Chooser(
    data: ChooserItem,
    onItemClick: (ChooserItem.Item) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = XDThemeValues.color.backgroundSecondary
) {
    // The 4.dp padding keeps every label clear of the container's rounded edge.
    Row(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(XDThemeValues.radius.container),
            )
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Every label gets weight(1f), so the width is shared evenly. With two items, each takes
        // half of the inner width left after the single 4.dp spacer.
        data.items.forEachIndexed { index, item ->
            val shape = RoundedCornerShape(XDThemeValues.radius.medium)

            // The modifier order matters here. The test tag is added only when it is non-null. The
            // border is drawn before clip, and the ripple is clipped to the same rounded shape.
            // The vertical padding comes after the click handler, so the whole padded area
            // responds to taps.
            Text(
                text = item.text.resolve(LocalContext.current),
                modifier = Modifier
                    .then(
                        if (item.testTag != null) Modifier.testTag(item.testTag) else Modifier
                    )
                    .weight(1f)
                    .then(
                        if (item.isSelected) {
                            Modifier.border(
                                width = XDThemeValues.borderWidth.selected,
                                color = XDThemeValues.color.textPrimary,
                                shape = shape
                            )
                        } else Modifier
                    )
                    .clip(shape = shape)
                    .clickableWithRipple({ onItemClick(item) })
                    .padding(vertical = 10.dp),
                color = XDThemeValues.color.textPrimary,
                textAlign = TextAlign.Center,
                style = XDThemeValues.typography.label
            )

            // Spacers go only between labels, so n items get n - 1 gaps; three items get two
            // spacers.
            if (index != data.items.lastIndex) {
                spacer(4.dp)
            }
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun ChooserPreview() {
    Chooser(
        data = ChooserItem(
            listOf(
                ChooserItem.Item(
                    text = "eXtra ochrona".toDeferrableString(),
                    isSelected = true,
                    tag = "tag1"
                ),
                ChooserItem.Item(
                    text = "Pasujące akcesoria".toDeferrableString(),
                    isSelected = false,
                    tag = "tag2"
                )
            )
        ),
        onItemClick = {}
    )
}
