/*
 * Shows a drawer that explains how an order of a given pickup type is collected. It lays out an
 * info icon and a type-specific message, then a divider and a done button. The pickup type only
 * selects which string resource is shown; the rest of the layout is the same for every type. The
 * dialog keeps no open or closed state of its own: pressing done just invokes the caller's
 * onClose, and the caller decides how to dismiss it.
 */
package pl.velvirix.ui.feature.checkout.payment.order_pickup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun OrderPickupDialog(
    orderPickupType: OrderPickupType,
    onClose: () -> Unit
) {
    // The scroll state is remembered across recompositions, so a long message keeps its scroll
    // position while the drawer redraws.
    val scrollState = rememberScrollState()

    DrawerContent(
        content = {

            val textRes = when (orderPickupType) {
                // The when has no else branch, so adding an OrderPickupType value stops
                // compilation until a string is mapped for it here.
                OrderPickupType.InstallmentInPickupPoint -> R.string.order_pickup_installment_in_pickup_point
                OrderPickupType.InstallmentInDepartment -> R.string.order_pickup_installment_in_department
                OrderPickupType.PrepaymentInDepartment -> R.string.order_pickup_prepayment_in_department
                OrderPickupType.PrepaymentWithDeliveryToDepartment -> R.string.order_pickup_prepayment_with_delivery_to_department
            }

            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // CenterVertically keeps the 24dp icon centred against the message even when the
                // text wraps onto several lines.
                Row(
                    modifier = Modifier.padding(bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    XDIcon(
                        modifier = Modifier.padding(start = 8.dp, end = 12.dp),
                        icon = XDResources.Icon.InfoCircle24,
                        tint = XDThemeValues.colors.infoIcon
                    )
                    // The text is resolved from textRes on each composition, so it follows the
                    // current locale and configuration.
                    Text(
                        text = stringResource(textRes),
                        modifier = Modifier.padding(end = 8.dp),
                        color = XDThemeValues.colors.textPrimary,
                        style = XDThemeValues.typography.body
                    )
                }

                // The bottom padding separates the divider from the done button below it.
                XDDivider(modifier = Modifier.padding(bottom = 4.dp))

                // The Invisible variant with the neutral palette makes the button look like a
                // plain text action, while onClose is wired straight to its click.
                XDButton(
                    text = stringResource(id = R.string.order_pickup_done),
                    onClick = onClose,
                    variant = XDButton.Variant.Invisible,
                    palette = XDThemeValues.colorPalette.neutral,
                    size = XDButton.Size.L,
                )
            }
        }
    )
}

/**
 * The preview renders the installment-at-pickup-point message with a no-op close callback.
 */
@MethodMarker
@Composable
private fun OrderPickupDialogPreview() = OrderPickupDialog(
    orderPickupType = OrderPickupType.InstallmentInPickupPoint,
    onClose = {}
)
