package pl.velvirix.ui.feature.shopping_lists.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.ui.XDCheckboxIcon
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * One product row of a shopping list: the selection checkbox (in check mode), photo, name and
 * price, the count dropdown and the menu button. The menu button reports its window position so
 * the menu can open under it.
 */
@Composable
internal fun ShoppingListProduct(
    item: ShoppingListProductItem,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onCheckboxClick: () -> Unit,
    onMenuButtonClick: (PopupMenuCoordinates) -> Unit,
    onCountDropdownClick: () -> Unit,
) {
    val context = LocalContext.current
    var menuButtonPosition by remember { mutableStateOf(Offset.Zero) }
    var menuButtonSize by remember { mutableStateOf(IntSize.Zero) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithRipple(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        (item.state as? ShoppingListProductItem.SelectionState.Selectable)?.let { selectable ->
            XDCheckboxIcon(
                modifier = Modifier.clickableWithRipple(onClick = onCheckboxClick),
                state = if (selectable.isSelected) XDCheckboxIcon.State.Selected else XDCheckboxIcon.State.Unselected,
            )
        }
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(item.photoUrl)
                .error(R.drawable.ic_placeholder)
                .placeholder(R.drawable.ic_placeholder)
                .build(),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.name,
                color = XDTheme.colors.textPrimary,
                style = XDTheme.typography.body,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            if (item.isPriceVisible) {
                Text(
                    text = item.sellPrice.resolve(context),
                    color = if (item.isAvailable) XDTheme.colors.textPrimary else XDTheme.colors.textTertiary,
                    style = XDTheme.typography.title,
                )
            }
            item.minPrice?.let { minPrice ->
                Text(
                    text = minPrice.resolve(context),
                    color = XDTheme.colors.textSecondary,
                    style = XDTheme.typography.label,
                )
            }
            // The count opens the count chooser; only the list owner may change it.
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .clickableWithRipple(onClick = { if (item.isOwner && !item.isLoading) onCountDropdownClick() }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = item.quantity.toString(),
                    color = XDTheme.colors.textPrimary,
                    style = XDTheme.typography.label,
                )
                XDIcon(icon = XDResources.Icon.ArrowDown16, tint = XDTheme.colors.textPrimary)
            }
        }
        XDIconButton(
            onClick = {
                onMenuButtonClick(
                    PopupMenuCoordinates(
                        menuButtonPosition.x.toInt(),
                        menuButtonPosition.y.toInt(),
                        menuButtonSize.width,
                        menuButtonSize.height,
                    )
                )
            },
            modifier = Modifier.onGloballyPositioned { coordinates ->
                menuButtonPosition = coordinates.positionInWindow()
                menuButtonSize = coordinates.size
            },
            variant = XDIconButton.Variant.Invisible,
            iconName = XDResources.Icon.MoreVertical20,
            loading = item.isLoading,
        )
    }
}
