/*
 * Renders one selectable product row for the chat: a product card built from a
 * ChatProductChooseItem, followed by a check icon when the item is selected. Tapping anywhere in
 * the row passes the same item back through onItemClick. The row keeps no selection state of its
 * own, so the caller must supply an item with isSelected changed for the check to appear or
 * vanish.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.ProductCardDefaults
import pl.velvirix.ui.PromotionBadgeItem
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDProduct
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
fun ChatProductChoose(
    item: ChatProductChooseItem,
    onItemClick: (ChatProductChooseItem) -> Unit,
) {
    // The context is needed to resolve the item's deferrable name and price into text.
    val context = LocalContext.current

    Row(
        modifier = Modifier.fillMaxWidth()
            .clickableWithRipple({ onItemClick(item) })
            .background(XDThemeValues.color.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight(1f), the card takes all the width left after the optional spacers and icon,
        // which keeps the check at the right edge; card fields this row does not use are passed
        // positionally as null, an empty badge list and false.
        XDProduct(
            data = ProductCardDefaults.ProductCardData(
                photoUrl = item.photo?.toString(),
                null,
                emptyList<PromotionBadgeItem>(),
                name = item.name.resolve(context),
                rate = item.rate.toDouble(),
                rateCount = item.rateCount,
                features = item.description,
                null,
                price = item.price.resolve(context),
                null,
                null,
                null,
                false,
            ),
            listener = ProductCardDefaults.defaultCallbacks,
            modifier = Modifier.weight(1f),
        )
        // When the item is selected, the check has 16 dp of space on each side; otherwise nothing
        // follows the card and it spans the whole row.
        if (item.isSelected) {
            spacer(16.dp)
            XDIcon(
                icon = XDResources.Icon.Check16,
                tint = XDThemeValues.color.iconPrimary,
            )
            spacer(16.dp)
        }
    }
}

/**
 * The isSelected parameter lets the same sample item be previewed with and without the check.
 */
@MethodMarker
@Composable
private fun ChatProductChoosePreview(
    isSelected: Boolean,
) {
    ChatProductChoose(
        item = ChatProductChooseItem(
            productId = "",
            photo = null,
            name = "Apple MacBook Pro i9 2,4GHz/64/ 2TB/R5600M Space Gray".toDeferrableString(),
            rate = 3f,
            rateCount = 21,
            description = listOf("Procesor: Intel Core i5-8265U", "Pamięć: 16 GB", "Grafika: NVIDIA GeForce MX250 + Int", "Typ ekranu: Matowy, LED, IPS"),
            price = "21,37 zł".toDeferrableString(),
            isSelected = isSelected,
        ),
        onItemClick = {},
    )
}
