package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * One product row of the basket: image, name, count and price, with the remove button or the menu
 * button that [BasketProductItem.menuType] asks for. A click on an editable, clickable row is an
 * edit.
 */
@Composable
fun BasketProduct(
    item: BasketProductItem,
    listener: SectionActions.Listener,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val menuCoordinates = remember { mutableStateOf<PopupMenuCoordinates?>(null) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("basket_product")
            .then(if (item.clickable && item.editable) Modifier.clickable { listener.onEdit() } else Modifier)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        AsyncImage(
            model = item.image.value,
            contentDescription = null,
            modifier = Modifier
                .size(76.dp, 64.dp)
                .padding(if (item.withImagePadding) 8.dp else 0.dp),
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = item.name.resolve(context),
                color = XDThemeValues.color.textPrimary,
            )
            Text(
                text = "${item.count} x",
                color = XDThemeValues.color.textSecondary,
            )
            item.oldPrice?.let {
                Text(
                    text = it.resolve(context),
                    color = XDThemeValues.color.textSecondary,
                    textDecoration = TextDecoration.LineThrough,
                )
            }
            Text(
                text = item.price.resolve(context),
                color = XDThemeValues.color.textPrimary,
                fontWeight = FontWeight.Medium,
            )
            item.tranchesNumberLabel?.let {
                Text(text = it.resolve(context), color = XDThemeValues.color.textSecondary)
            }
        }
        when (item.menuType) {
            BasketProductItem.MenuType.Remove -> IconButton(
                onClick = { listener.onRemove() },
                enabled = item.editable,
            ) {
                Icon(painter = painterResource(R.drawable.ic_close_24), contentDescription = null)
            }
            BasketProductItem.MenuType.Menu -> IconButton(
                onClick = { listener.onSelect(menuCoordinates.value) },
                enabled = item.editable,
                modifier = Modifier.onGloballyPositioned {
                    val bounds = it.boundsInWindow()
                    menuCoordinates.value = PopupMenuCoordinates(
                        menuX = bounds.left.toInt(),
                        menuY = bounds.top.toInt(),
                        menuWidth = bounds.width.toInt(),
                        menuHeight = bounds.height.toInt(),
                    )
                },
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_more_vertical_24),
                    contentDescription = stringResource(R.string.content_description_show_more_options),
                )
            }
            BasketProductItem.MenuType.None -> Unit
        }
    }
}
