/*
 * Renders invoice details for the checkout basket as a rounded, padded surface card, with one text
 * line per field and post code and city sharing a line. BasketInvoice reads only its
 * BasketInvoiceItem and theme values and keeps no state. The preview feeds it placeholder strings
 * with every field set.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import app.text.SPACE
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun BasketInvoice(
    item: BasketInvoiceItem,
    modifier: Modifier = Modifier
) {
    // Every line uses this primary text colour, and only the company name stands apart, by its
    // bold weight.
    val contentDescColor = XDThemeValues.color.textPrimary
    val backgroundColor = XDThemeValues.color.surface

    // The background is applied before the padding, so the 16 dp inset falls inside the rounded
    // surface rather than outside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                backgroundColor,
                RoundedCornerShape(XDThemeValues.radius.medium)
            )
            .padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = item.companyName,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.body,
            color = contentDescColor
        )

        // The company name gets a wider 8 dp gap than the 4 dp gaps between the later lines.
        Composables.spacer(8.dp)

        // A null tax number drops both its line and the spacer after it, so no blank gap is left.
        // An empty string would still take up a line.
        item.taxNumber?.let {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                style = XDThemeValues.typography.body,
                color = contentDescColor
            )

            Composables.spacer(4.dp)
        }

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = item.streetAndBuildingNumber,
            style = XDThemeValues.typography.body,
            color = contentDescColor
        )

        Composables.spacer(4.dp)

        // Joins post code and city with one space, so the preview shows "postCode city". No spacer
        // follows, so the card ends at its padding.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "${item.postCode}${String.SPACE}${item.city}",
            style = XDThemeValues.typography.body,
            color = contentDescColor
        )
    }
}

/**
 * Sets every field, including taxNumber, so the preview shows the optional tax line and its
 * spacer.
 */
@MethodMarkerSecondary
@Composable
private fun BasketInvoicePreview() {
    BasketInvoice(
        item = BasketInvoiceItem(
            companyName = "companyName",
            taxNumber = "taxNumber",
            streetAndBuildingNumber = "streetAndBuildingNumber",
            postCode = "postCode",
            city = "city"
        )
    )
}
