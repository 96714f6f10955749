/*
 * Renders the payment part of the thank-you screen as one column: a header and a payment cell for
 * the main method, then a second header and cell only when the item carries an additional section.
 * The preview fills both subsections so that both branches render.
 */
package pl.velvirix.ui.feature.checkout.thank_you.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.composables.BasketSectionHeader
import pl.velvirix.ui.feature.checkout.composables.BasketSectionHeaderItem
import pl.velvirix.ui.spacer

@Composable
public fun PaymentSection(item: PaymentSectionItem, modifier: Modifier = Modifier) {
    // Top arrangement and Start alignment stack the headers and cells from the top and line them
    // up on the left edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BasketSectionHeader(item.mainSection.sectionHeaderItem)
        spacer(16.dp)
        // Both cells use the theme's regular radius, so the two methods differ only in their
        // contents.
        PaymentCell(item.mainSection.paymentCellItem, shape = RoundedCornerShape(XDThemeValues.radius.regular))

        // Optional second payment method
        item.additionalPaymentSection?.let {
            // The gap sits inside the block, so a null additional section leaves no trailing space
            // after the main cell.
            spacer(16.dp)
            BasketSectionHeader(it.sectionHeaderItem)

            spacer(16.dp)
            PaymentCell(it.paymentCellItem, shape = RoundedCornerShape(XDThemeValues.radius.regular))
        }
    }
}

@Composable
@MethodMarker
private fun PaymentSectionPreview() {
    // Both subsections are non-null, which makes the optional second block appear, and each
    // PaymentCellItem gets null as its second argument.
    PaymentSection(
        PaymentSectionItem(
            PaymentSectionItem.Subsection(
                BasketSectionHeaderItem(
                    resource(pl.velvirix.R.string.thank_you_payment)
                ),
                PaymentCellItem(
                    "Karta podarunkowa".toDeferrableString(),
                    null
                )
            ),
            PaymentSectionItem.Subsection(
                BasketSectionHeaderItem(
                    resource(pl.velvirix.R.string.thank_you_additional_payment)
                ),
                PaymentCellItem(
                    "Przelew tradycyjny".toDeferrableString(),
                    null
                )
            )
        )
    )
}
