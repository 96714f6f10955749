/*
 * Renders one option as a rounded, clickable box with its text centred inside, and previews three
 * of its visual states. The item decides the text, whether the fill uses the selected or the
 * surface colour, and whether an outline is drawn. A click passes that same item back through
 * onClick. The composable keeps no state of its own, so a change in selection shows only when the
 * caller passes in a new item.
 */
package pl.velvirix.ui.feature.product_count.chooser.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.spacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun ProductCountOption(
    item: ProductCountOptionItem,
    onClick: (ProductCountOptionItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(XDThemeValues.radius.regular)
    // The border below also uses the selected colour, so a selected option with withBorder set shows no outline
    // distinct from its fill.
    val backgroundColor = if (item.selected) {
        XDThemeValues.color.selected
    } else {
        XDThemeValues.color.surface
    }

    // The order of the modifiers matters here. The background and the border share the shape and
    // are drawn before clip. The clip keeps the ripple inside the rounded corners. Padding comes
    // last, so the 14 dp inset lies inside the clickable area. The minimum height of 48 dp holds
    // even for a single short line of text.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 48.dp)
            .background(backgroundColor, shape)
            .then(
                if (item.withBorder) {
                    Modifier.border(
                        XDThemeValues.borderWidth.regular,
                        XDThemeValues.color.selected,
                        shape,
                    )
                } else {
                    // The bare Modifier adds nothing, so an item without a border leaves the chain
                    // unchanged.
                    Modifier
                }
            )
            .clip(shape)
            .clickableWithRipple({
                // The whole item is passed back, tag included, so the caller can tell which option
                // was tapped without keeping a separate index.
                onClick(item)
            })
            .padding(14.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = item.text.resolve(LocalContext.current),
            color = XDThemeValues.color.textPrimary,
            textAlign = TextAlign.Center,
            style = XDThemeValues.typography.m,
        )
    }
}

@MethodMarker
@Composable
private fun ProductCountOptionPreview() {
    // The previews cover the unselected, selected and bordered states. An item that is both
    // selected and bordered is not shown.
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        ProductCountOption(
            item = ProductCountOptionItem(
                text = "ProductCountOption".toDeferrableString(),
                selected = false,
                withBorder = false,
            ),
            onClick = {},
        )

        spacer(8.dp)

        ProductCountOption(
            item = ProductCountOptionItem(
                text = "ProductCountOption".toDeferrableString(),
                selected = true,
                withBorder = false,
            ),
            onClick = {},
        )

        spacer(8.dp)

        ProductCountOption(
            item = ProductCountOptionItem(
                text = "ProductCountOption".toDeferrableString(),
                selected = false,
                withBorder = true,
            ),
            onClick = {},
        )
    }
}
