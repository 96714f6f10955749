package pl.velvirix.lib_composables.default_data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues

/**
 * The notice under a default data entry: an info icon with the text for the info's type, and a
 * fill button below it when showActionButton is set.
 */
@Composable
internal fun AdditionalInfo(
    info: DefaultDataItem.AdditionalInfo,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val text = stringResource(
        when (info.type) {
            DefaultDataItem.AdditionalInfo.Type.InvoiceForCourier -> R.string.default_data_additional_info_invoice_for_courier
            DefaultDataItem.AdditionalInfo.Type.InvoiceForRecipientsDetails -> R.string.default_data_additional_info_invoice_for_recipients_details
            DefaultDataItem.AdditionalInfo.Type.Receipt -> R.string.default_data_additional_info_receipt
            DefaultDataItem.AdditionalInfo.Type.MissingDetails -> R.string.default_data_additional_info_missing_details
            DefaultDataItem.AdditionalInfo.Type.MissingTaxNumber -> R.string.default_data_additional_info_missing_tax_number
            DefaultDataItem.AdditionalInfo.Type.GiftCardDebitNote -> R.string.default_data_additional_info_gift_card_debit_note
        }
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            XDIcon(
                icon = XDResources.Icon.InfoCircle20,
                tint = XDThemeValues.color.infoIcon,
                contentDescription = null,
            )
            Text(
                text = text,
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.bodySmall,
            )
        }
        if (info.showActionButton) {
            XDButton(
                text = stringResource(R.string.Labels_Fill),
                onClick = onActionClick,
                variant = XDButton.Variant.Outline,
                size = XDButton.Size.XS,
            )
        }
    }
}
