/*
 * Renders an order price summary card from an OrderPricesItem. Each field is resolved to text
 * against the current context and drawn by PricesEntry as a label/value row. The rows come in a
 * fixed order: products, optional savings, delivery, payment and optional gift cards, then a
 * divider and the bold total. The two nullable fields decide whether their rows exist, so the card
 * shows four to six rows.
 */
package pl.velvirix.ui.feature.order.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.HorizontalSpacer
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun OrderPrices(
  item: OrderPricesItem,
  modifier: Modifier = Modifier,
) {
  // The same shape goes to both background and border so the fill and the outline share the
  // rounded corners.
  val shape = RoundedCornerShape(XDThemeValues.radius.medium)

  // Background and border come before padding, so the 16.dp inset sits inside the filled, outlined
  // area. spacedBy adds 8.dp between consecutive children, including on both sides of the divider.
  Column(
    modifier = modifier
      .testTag("section_order_prices")
      .background(XDThemeValues.color.background, shape)
      // The border is drawn only in the light theme
      .then(
        if (isSystemInDarkTheme()) Modifier
        else Modifier.border(1.dp, XDThemeValues.color.border, shape)
      )
      .padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    PricesEntry(
      label = stringResource(R.string.label_products_price),
      value = item.productsPrice.resolve(LocalContext.current),
    )
    // The savings row appears only when saveValue is non-null, and both its label and its value
    // use the error colour.
    item.saveValue?.let { saveValue ->
      PricesEntry(
        label = stringResource(R.string.label_save_value),
        value = item.saveValue.resolve(LocalContext.current),
        color = XDThemeValues.color.error,
      )
    }
    PricesEntry(
      label = stringResource(R.string.label_order_delivery_cost),
      value = item.shipmentPrice.resolve(LocalContext.current),
    )
    PricesEntry(
      label = stringResource(R.string.label_order_payment_cost),
      value = item.paymentPrice.resolve(LocalContext.current),
    )
    // The gift-card row is skipped when giftCardsPrice is null and keeps the default text colour.
    item.giftCardsPrice?.let {
      PricesEntry(
        label = stringResource(R.string.label_order_gift_cards_cost),
        value = item.giftCardsPrice.resolve(LocalContext.current),
      )
    }
    // Separates the component prices from the total below it.
    XDDivider()
    PricesEntry(
      label = stringResource(R.string.label_order_total_cost),
      value = item.totalPrice.resolve(LocalContext.current),
      fontWeight = FontWeight.Bold,
    )
  }
}

@Composable
@MethodMarkerSecondary
private fun OrderPricesPreview() {
  // Every field is filled, including both optional ones, so all six rows and the divider are
  // rendered.
  OrderPrices(
    OrderPricesItem(
      productsPrice = "1 400,00 z\u0142".toDeferrableString(),
      saveValue = "-400,00 z\u0142".toDeferrableString(),
      shipmentPrice = "15,00 z\u0142".toDeferrableString(),
      paymentPrice = "0,00 z\u0142".toDeferrableString(),
      giftCardsPrice = "-69,00 z\u0142".toDeferrableString(),
      totalPrice = "2 137,69 z\u0142".toDeferrableString(),
    )
  )
}

/**
 * Draws one label/value row, and color and fontWeight apply to both texts. A null fontWeight
 * leaves the weight from the typography style in place.
 */
@Composable
private fun PricesEntry(
  label: String,
  value: String,
  color: Color = XDThemeValues.color.textPrimary,
  fontWeight: FontWeight? = null,
) {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Label and value each take weight 1f, so they split the width left after the 8.dp spacer
    // equally. Long text wraps within its half instead of squeezing the other text.
    Text(
      text = label,
      color = color,
      modifier = Modifier.weight(1f),
      fontWeight = fontWeight,
      textAlign = TextAlign.Start,
      style = XDThemeValues.typography.bodyMedium,
    )
    HorizontalSpacer(8.dp)
    // The value is end-aligned within its half so the amounts line up along the row's end edge.
    Text(
      text = value,
      color = color,
      modifier = Modifier.weight(1f),
      fontWeight = fontWeight,
      textAlign = TextAlign.End,
      style = XDThemeValues.typography.bodyMedium,
    )
  }
}
