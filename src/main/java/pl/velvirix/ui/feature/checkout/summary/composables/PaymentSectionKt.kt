/*
 * Builds the payment part of the checkout summary in Compose. PaymentSection lays out a section
 * header, an optional split-payment notice and one row per PaymentOption from a
 * PaymentSectionItem, and passes each callback unchanged to every row. The private row composable
 * picks its title and click action from the option's concrete kind. Nothing here keeps state, so
 * selection and disabled status come only from the item passed in.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.SectionHeader
import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.Composables
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.composables.BasketSplitPaymentNotice
import pl.velvirix.ui.feature.checkout.items.PaymentOption
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.ui.XDThemeValues

/**
 * The caller owns the item and handles every callback. showDivider is passed to each row alike, so
 * either all rows get a divider or none do.
 */
@Composable
fun PaymentSection(
    item: PaymentSectionItem,
    onSectionHeaderActionClick: (SectionHeaderItem) -> Unit,
    onPaymentClick: (PaymentOption) -> Unit,
    onPaymentInstallmentOptionChangeClick: () -> Unit,
    onPaymentAddGiftCardClick: () -> Unit,
    onPaymentSelectBankClick: () -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionHeader(
            item = item.sectionHeaderItem,
            modifier = Modifier.fillMaxWidth(),
            onActionClick = onSectionHeaderActionClick,
        )

        Composables.spacer(16.dp)

        if (item.showSplitPaymentNotice) {
            BasketSplitPaymentNotice()
            Composables.spacer(16.dp)
        }

        item.paymentItems.forEachIndexed { index, option ->
            SummaryPaymentOption(
                option = option,
                onClick = onPaymentClick,
                onInstallmentOptionChangeClick = onPaymentInstallmentOptionChangeClick,
                onAddGiftCardClick = onPaymentAddGiftCardClick,
                onSelectBankClick = onPaymentSelectBankClick,
                showDivider = showDivider,
            )
            // Spacers go only between rows. With three options, indices 0 and 1 add one and index
            // 2, the lastIndex, does not; an empty list draws nothing after the header spacer.
            if (index < item.paymentItems.lastIndex) {
                Composables.spacer(16.dp)
            }
        }
    }
}

@MethodMarker
@Composable
private fun PaymentSectionPreview() {
    PaymentSection(
        item = PaymentSectionItem(
            sectionHeaderItem = SectionHeaderItem(
                text = resource(R.string.order_payment_header),
                action = resource(R.string.label_change)
            ),
            showSplitPaymentNotice = true,
            paymentItems = listOf(
                PaymentOption.Simple(
                    name = "Google Pay",
                    icon = null,
                    cost = "0,01 zł".toDeferrableString(),
                    description = null,
                    selected = false,
                ),
            ),
        ),
        onSectionHeaderActionClick = { },
        onPaymentClick = { },
        onPaymentInstallmentOptionChangeClick = { },
        onPaymentAddGiftCardClick = { },
        onPaymentSelectBankClick = { },
    )
}

/**
 * One payment option of the summary: its name or description and its cost. A click on an enabled
 * option goes to the action that fits its kind (installment change, gift card, bank choice or the
 * option itself).
 */
@Composable
private fun SummaryPaymentOption(
    option: PaymentOption,
    onClick: (PaymentOption) -> Unit,
    onInstallmentOptionChangeClick: () -> Unit,
    onAddGiftCardClick: () -> Unit,
    onSelectBankClick: () -> Unit,
    showDivider: Boolean,
) {
    val context = LocalContext.current
    // Simple options show their name and every other kind shows its description, so a null
    // description gives an empty title rather than hiding the row.
    val title = when (option) {
        is PaymentOption.Simple -> option.name
        else -> option.description.orEmpty()
    }
    // Clickable comes before padding in the chain, so the whole padded area of the row takes taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (option.clickable && !option.disabled) {
                    Modifier.clickable {
                        // Installment, GiftCard and BankTransfer go to callbacks that take no
                        // option, while every other kind, Simple included, is reported through
                        // onClick with the option itself.
                        when (option) {
                            is PaymentOption.Installment -> onInstallmentOptionChangeClick()
                            is PaymentOption.GiftCard -> onAddGiftCardClick()
                            is PaymentOption.BankTransfer -> onSelectBankClick()
                            else -> onClick(option)
                        }
                    }
                } else {
                    Modifier
                }
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // weight(1f) gives the title all the width the cost leaves, which keeps the cost at the
        // end and makes a long title wrap instead of squeezing it.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                color = XDThemeValues.color.textPrimary,
                modifier = Modifier.weight(1f),
            )
            Text(text = option.cost.resolve(context), color = XDThemeValues.color.textPrimary)
        }
        // disabledDescription is resolved only for disabled options and appears under the title
        // row in the secondary colour.
        if (option.disabled) {
            Text(text = option.disabledDescription.resolve(context), color = XDThemeValues.color.textSecondary)
        }
        if (showDivider) {
            HorizontalDivider(modifier = Modifier.padding(top = 12.dp), color = XDThemeValues.color.divider)
        }
    }
}
