package pl.velvirix.ui.feature.checkout.shipment_and_payment.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues

/**
 * One address block of the shipment and payment step: the recipient's or the invoice's data, or a
 * button that adds them. [onUpdate] changes the shown data, [onSave] adds data where there is
 * none, and [onCheckboxClick] toggles a private consumer's other invoice data.
 */
@Composable
internal fun AddressDetails(
    item: AddressDetailsItem?,
    onUpdate: (AddressDetailsItem) -> Unit,
    onSave: (AddressDetailsItem) -> Unit,
    onCheckboxClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (item == null) return
    val context = LocalContext.current
    val borderColor = when (item.state) {
        AddressDetailsItem.State.Default -> XDThemeValues.colors.surface
        AddressDetailsItem.State.Warning -> XDThemeValues.colorPalette.warning.color100
        AddressDetailsItem.State.Error -> XDThemeValues.colorPalette.danger.color100
    }
    Column(
        modifier = modifier
            .testTag("address_details")
            .background(borderColor, RoundedCornerShape(XDThemeValues.radius.radius_8))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(item.receiver.titleRes()),
            color = XDThemeValues.colors.textPrimary,
            style = XDThemeValues.typography.bodyMedium,
        )
        val receiver = item.receiver
        if (receiver is AddressDetailsItem.AddressReceiver.Invoice.Private) {
            Row(
                modifier = Modifier.clickable { onCheckboxClick(!receiver.isDifferentDataChecked) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = receiver.isDifferentDataChecked, onCheckedChange = { onCheckboxClick(it) })
                Text(text = stringResource(R.string.checkout_other_invoice_data), color = XDThemeValues.colors.textPrimary)
            }
        }
        when (val details = item.details) {
            AddressDetailsItem.Details.Loading -> CircularProgressIndicator()
            is AddressDetailsItem.Details.None -> XDButton(
                text = stringResource(R.string.checkout_address_add),
                onClick = { onSave(item) },
                modifier = Modifier.fillMaxWidth(),
                variant = XDButton.Variant.Secondary,
                size = XDButton.Size.S,
            )
            is AddressDetailsItem.Details.Data -> {
                listOfNotNull(
                    details.name,
                    details.streetAndBuildingNumber,
                    details.postCodeAndCity,
                    details.phoneNumber,
                    details.email,
                    details.taxNumber,
                ).forEach { line -> Text(text = line, color = XDThemeValues.colors.textSecondary) }
                XDButton(
                    text = stringResource(R.string.basket_shipment_change),
                    onClick = { onUpdate(item) },
                    modifier = Modifier.fillMaxWidth(),
                    variant = XDButton.Variant.Outline,
                    size = XDButton.Size.S,
                )
            }
        }
        item.additionalNotice?.let { notice ->
            Text(text = notice.resolve(context), color = XDThemeValues.colors.textSecondary)
        }
    }
}

private fun AddressDetailsItem.AddressReceiver.titleRes(): Int = when (this) {
    is AddressDetailsItem.AddressReceiver.Recipient -> R.string.checkout_recipient_data
    is AddressDetailsItem.AddressReceiver.Invoice.Private -> R.string.invoice_label
    is AddressDetailsItem.AddressReceiver.Invoice.Company -> R.string.checkout_company_invoice
}
