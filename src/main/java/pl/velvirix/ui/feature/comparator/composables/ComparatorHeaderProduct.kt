/*
 * Draws one product's header row in the comparator, showing its photo, its name and a menu button.
 * Tapping the row passes the item to the click callback. Tapping the button passes the item and a
 * popup anchor built from the button's last measured window position and size. The button's layout
 * callback writes two state values, and a derived state combines them, so the anchor stays null
 * until both are known.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.util.PopupMenuCoordinates

@Composable
fun ComparatorHeaderProduct(
    modifier: Modifier,
    item: ComparatorHeaderProductItem,
    onComparatorHeaderProductClick: (ComparatorHeaderProductItem) -> Unit,
    onComparatorHeaderProductMenuClick: (ComparatorHeaderProductItem, PopupMenuCoordinates?) -> Unit,
) {
    // Both values start null. The button's onGloballyPositioned callback fills them on each layout
    // pass.
    var buttonPosition by remember { mutableStateOf<Offset?>(null) }
    var buttonDimensions by remember { mutableStateOf<IntSize?>(null) }
    // Anchor for the popup menu, available once the menu button has been laid out
    val menuCoordinates = remember {
        // derivedStateOf recomputes only when buttonPosition or buttonDimensions change, and
        // remember keeps the same derived state across recompositions.
        derivedStateOf {
            val position = buttonPosition
            val dimensions = buttonDimensions
            if (position != null && dimensions != null) {
                // Window coordinates are floats and are truncated toward zero, so an x of 120.7
                // becomes 120. Width and height are already whole pixels.
                PopupMenuCoordinates(
                    position.x.toInt(),
                    position.y.toInt(),
                    dimensions.width,
                    dimensions.height
                )
            } else {
                // If the menu is tapped before the button has been laid out, the menu callback
                // receives null coordinates.
                null
            }
        }
    }

    Row(
        modifier
            .height(64.dp)
            .clickableWithRipple(onClick = { onComparatorHeaderProductClick(item) })
            .background(XDThemeValues.color.surface)
            .padding(start = 8.dp, top = 12.dp, end = 4.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            ImageRequest.Builder(LocalContext.current)
                .data(item.photoUrl)
                .placeholder(R.drawable.ic_placeholder)
                .build(),
            contentDescription = null,
            Modifier
                .size(width = 48.dp, height = 40.dp)
                .darkModeOverlay(),
        )
        // weight(1f) gives the name the width left over after the fixed-size image and button.
        // Long names wrap to two lines and are then ellipsized.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 4.dp),
            text = item.name,
            color = XDThemeValues.color.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = XDThemeValues.typography.body
        )
        // The onClick lambda reads menuCoordinates.value when the tap happens, so it passes the
        // latest measured anchor, not one captured at composition.
        XDIconButton(
            modifier = Modifier
                .onGloballyPositioned {
                    // positionInWindow is measured relative to the window, not the row, so the
                    // popup can be placed anywhere on screen.
                    buttonPosition = it.positionInWindow()
                    buttonDimensions = it.size
                },
            onClick = { onComparatorHeaderProductMenuClick(item, menuCoordinates.value) },
            variant = XDIconButton.Variant.Invisible,
            palette = XDThemeValues.colorPalette.neutral,
            size = XDIconButton.Size.S,
            iconName = XDResources.Icon.MoreVertical20
        )
    }
}

@MethodMarker
@Composable
private fun ComparatorHeaderProductPreview() {
    // The photo URL is null here, so only the placeholder drawable is shown.
    ComparatorHeaderProduct(
        modifier = Modifier
            .fillMaxWidth(),
        item = ComparatorHeaderProductItem(
            "Lenovo ThinkPad",
            null,
        ),
        onComparatorHeaderProductClick = {},
        onComparatorHeaderProductMenuClick = { _, _ -> },
    )
}
