package pl.velvirix.feature.product.shipment.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.spacer

@Composable
fun ProductShipmentCost(
    item: ProductShipmentCostItem,
    modifier: Modifier = Modifier,
) {
    val topCornerRadius = dimensionResource(item.topCornerRadius.resId)
    val bottomCornerRadius = dimensionResource(item.bottomCornerRadius.resId)

    Column(
        modifier = modifier
            .background(
                color = XDThemeValues.colors.surface,
                shape = RoundedCornerShape(
                    topStart = topCornerRadius,
                    topEnd = topCornerRadius,
                    bottomEnd = bottomCornerRadius,
                    bottomStart = bottomCornerRadius,
                ),
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = item.shipmentName,
                modifier = Modifier.weight(1f),
                color = XDThemeValues.colors.textPrimary,
                style = XDThemeValues.typography.body,
            )

            spacer(8.dp)

            Text(
                text = item.shipmentPrice.resolveComposable(),
                color = XDThemeValues.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.body,
            )
        }

        item.additionalInfo?.let { additionalInfo ->
            spacer(4.dp)

            Text(
                text = additionalInfo.resolveComposable(),
                color = XDThemeValues.colors.textSecondary,
                style = XDThemeValues.typography.caption,
            )
        }
    }
}

@Composable
fun ProductShipmentCostDetails(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.product_shipment_cost_details),
        modifier = modifier
            .clickableWithRipple({ onClick() })
            .padding(vertical = 12.dp),
        color = XDThemeValues.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = XDThemeValues.typography.body,
    )
}
