/*
 * Draws one selectable row of an order picker in the chat: the whole padded row is clickable and
 * reports its own item back, the order summary takes the free width, and a check icon follows only
 * when the item is marked selected.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import pl.velvirix.lib_ui_common.OrderData
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
fun ChatOrderChoose(
    item: OrderChooseItem,
    onItemClick: (OrderChooseItem) -> Unit,
) {
    // The ripple click sits before padding in the modifier chain, so the touch area includes the
    // 16dp border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithRipple(onClick = { onItemClick(item) })
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Weight 1f lets the summary take or give up space first, keeping room for the icon at the
        // end.
        ChatOrder(
            modifier = Modifier.weight(1f),
            item = item,
        )

        // Spacer and icon appear only when selected, so unselected rows give the summary the full
        // width.
        if (item.isSelected) {
            spacer(16.dp)
            XDIcon(
                icon = XDResources.Icon.Check16,
                tint = XDThemeValues.colors.selected,
            )
        }
    }
}

@MethodMarker
@Composable
private fun ChatOrderChoosePreview(
    selected: Boolean,
) {
    ChatOrderChoose(
        item = OrderChooseItem(
            orderId = "42",
            orderNumber = "24",
            photo = null,
            productCount = 42,
            totalPrice = 1337.69,
            date = LocalDate.now(),
            statusName = "Nowe".toDeferrableString(),
            status = OrderData.OrderStatus.NEW,
            cancellationState = null,
            isSelected = true,
            paymentTransaction = null,
            selectedPaymentMethodType = null,
        ),
        onItemClick = {}
    )
}
