package pl.velvirix.ui.feature.checkout.summary.composables

import androidx.compose.foundation.isSystemInDarkTheme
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
import pl.velvirix.ui.feature.checkout.items.PaymentSections

/**
 * Renders the payment part of the checkout summary: the header, an optional split-payment notice,
 * then one row per payment option. showDivider is passed unchanged to every option row.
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

        // The notice adds its own trailing 16.dp gap, so the first option sits the same distance
        // below whatever comes before it.
        if (item.showSplitPaymentNotice) {
            BasketSplitPaymentNotice(
                isDarkTheme = isSystemInDarkTheme(),
            )
            Composables.spacer(16.dp)
        }

        item.paymentItems.forEachIndexed { index, option ->
            PaymentSections.PaymentOption(
                paymentOption = option,
                onClick = onPaymentClick,
                onChangeClick = onPaymentInstallmentOptionChangeClick,
                onAddGiftCardClick = onPaymentAddGiftCardClick,
                onSelectBankClick = onPaymentSelectBankClick,
                showDividerForOption = showDivider,
                horizontalPadding = 16.dp,
            )
            // Spacers go only between options. With three options there are two spacers. The last
            // option adds no bottom gap, and an empty list leaves just the header and its 16.dp
            // gap.
            if (index < item.paymentItems.lastIndex) {
                Composables.spacer(16.dp)
            }
        }
    }
}

/**
 * Preview with the split-payment notice shown and a single unselected option, so no spacer is
 * drawn between options.
 */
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
                PaymentOption.SimpleOption(
                    icon = "Google Pay",
                    title = null,
                    price = "0,01 zł".toDeferrableString(),
                    info = null,
                    isSelected = false,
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
