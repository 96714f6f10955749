/*
 * Draws one applied gift card as a rounded, outlined surface. A header row holds the used amount
 * and a remove button, and three secondary lines below it show the current balance, the balance
 * after purchase and the card number. Every text is a DeferrableString from GiftCardItem, resolved
 * against the current Context, so the caller supplies the formatting. The only action is
 * onRemoveClick, which gets back the same item.
 */
package pl.velvirix.ui.feature.checkout.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
internal fun GiftCard(
    item: GiftCardItem,
    onRemoveClick: (GiftCardItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Context is read once per composition and reused to resolve each of the four
    // DeferrableString fields.
    val context = LocalContext.current
    // One shape is shared by background and border so the fill and the outline have the same
    // corners.
    val shape = RoundedCornerShape(XDThemeValues.radius.medium)
    // Padding comes after background and border in the chain, so only the content is inset while
    // the fill and outline reach the outer edge.
    Column(
        modifier = modifier
            .background(XDThemeValues.colors.surface, shape)
            .border(
                width = 1.dp,
                color = XDThemeValues.colors.contentPrimary,
                shape = shape,
            )
            .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the amount all the width the spacer and button leave free, so the
            // button stays at the end and a long amount wraps instead of pushing it out.
            Text(
                text = item.usedAmount.resolve(context),
                modifier = Modifier.weight(1f),
                color = XDThemeValues.colors.contentPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.body,
            )
            XDSpacer(8.dp)
            XDButton(
                text = stringResource(R.string.label_payment_gift_card_remove),
                onClick = { onRemoveClick(item) },
                variant = XDButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.primary,
                size = XDButton.Size.XXS,
                iconPosition = XDButton.IconPosition.Left,
                icon = XDResources.Icon.Bin16,
            )
        }
        // The three lower lines are separated by the same 4 dp gap and share one secondary colour
        // and style.
        XDSpacer(4.dp)
        Text(
            text = item.cardCurrentBalance.resolve(context),
            color = XDThemeValues.colors.contentSecondary,
            style = XDThemeValues.typography.body,
        )
        XDSpacer(4.dp)
        Text(
            text = item.cardBalanceAfterPurchase.resolve(context),
            color = XDThemeValues.colors.contentSecondary,
            style = XDThemeValues.typography.body,
        )
        XDSpacer(4.dp)
        Text(
            text = item.cardNumber.resolve(context),
            color = XDThemeValues.colors.contentSecondary,
            style = XDThemeValues.typography.body,
        )
    }
}

@MethodMarkerSecondary
@Composable
private fun GiftCardPreview() {
    // Each field is a string resource filled with a stringArg, and tag keeps its default of null.
    GiftCard(
        item = GiftCardItem(
            usedAmount = resource(R.string.label_payment_gift_card_used_amount, stringArg("100,00 zł")),
            cardCurrentBalance = resource(R.string.label_payment_gift_card_current_balance, stringArg("250,00 zł")),
            cardBalanceAfterPurchase = resource(
                R.string.label_payment_gift_card_balance_after_purchase,
                stringArg("150,00 zł"),
            ),
            cardNumber = resource(R.string.label_payment_gift_card_number, stringArg("2137")),
        ),
        onRemoveClick = { },
    )
}
