/*
 * Renders the basket price summary as a rounded card of cost rows in a fixed order. Each row's
 * DeferrableString is resolved into text with the current Context. Rows backed by a nullable field
 * are skipped when that field is null, while products, shipment and payment always show. CostRow
 * lays out every row as a title filling the free width with the value at the end, both in one
 * colour. The preview sets every optional field, so all seven rows appear.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun BasketPricesSummary(
    item: BasketPricesSummaryItem,
    modifier: Modifier = Modifier
) {
    // Read once and reused, since every DeferrableString below needs a Context to produce its
    // text.
    val context = LocalContext.current
    // The background comes before the padding in the chain, so the 16dp padding sits inside the
    // coloured rounded shape; swapping them would pad outside it.
    Column(
        modifier = modifier
            .background(XDThemeValues.color.surfaceSecondary, RoundedCornerShape(XDThemeValues.radius.radius_8))
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        CostRow(
            title = stringResource(R.string.basket_summary_products_and_services_value),
            value = item.productsAndServicesCost.resolve(context)
        )
        // The optional rows keep their slot in the order; with insuranceCost null, the products
        // row is followed directly by the single tranche row.
        item.insuranceCost?.let { insuranceCost ->
            CostRow(
                title = stringResource(R.string.basket_summary_insurance_value),
                value = insuranceCost.resolve(context)
            )
        }
        item.singleTrancheCost?.let { singleTrancheCost ->
            CostRow(
                title = stringResource(R.string.basket_summary_single_tranche_value),
                value = singleTrancheCost.resolve(context)
            )
        }
        // Only this row overrides the colour, so both its title and value are drawn in the success
        // colour.
        item.saveValue?.let { saveValue ->
            CostRow(
                title = stringResource(R.string.basket_summary_save_value),
                value = saveValue.resolve(context),
                color = XDThemeValues.color.success
            )
        }
        // Shipment and payment have no null check and so always appear, even after optional rows
        // are dropped.
        CostRow(
            title = stringResource(R.string.basket_summary_lowest_shipment_cost),
            value = item.shipmentCost.resolve(context)
        )
        CostRow(
            title = stringResource(R.string.basket_summary_payment_cost),
            value = item.paymentCost.resolve(context)
        )
        // The gift card row is always last when present; its text is shown as given, with any sign
        // already inside the string.
        item.giftCardValue?.let { giftCardValue ->
            CostRow(
                title = stringResource(R.string.basket_summary_gift_card_value),
                value = giftCardValue.resolve(context)
            )
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun BasketPricesSummaryPreview() {
    // Every nullable field is filled here, so the preview shows the full seven-row layout rather
    // than any reduced one.
    BasketPricesSummary(
        item = BasketPricesSummaryItem(
            productsAndServicesCost = "6 478,00 zł".toDeferrableString(),
            insuranceCost = "100,00 zł".toDeferrableString(),
            singleTrancheCost = "20,00 zł".toDeferrableString(),
            saveValue = "1 139,01 zł".toDeferrableString(),
            shipmentCost = "8,99 zł".toDeferrableString(),
            paymentCost = "20,00 zł".toDeferrableString(),
            giftCardValue = "-200,00 zł".toDeferrableString(),
        )
    )
}

/**
 * The colour applies to the title and the value alike and defaults to the primary text colour.
 */
@Composable
private fun CostRow(
    title: String,
    value: String,
    color: Color = XDThemeValues.color.textPrimary,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The weight makes the title take only the width left after the value is measured, which
        // pushes the value to the right edge. A long title therefore wraps instead of squeezing
        // the price.
        Text(
            modifier = Modifier.weight(
                1f
            ),
            text = title,
            style = XDThemeValues.typography.body,
            color = color
        )
        Text(
            text = value,
            style = XDThemeValues.typography.body,
            color = color
        )
    }
}
