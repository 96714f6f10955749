package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.xdButton

/**
 * The details of a chosen shipment: a progress indicator while they load, a button to choose them
 * when none are set, or the chosen point or address with its change button and, where the point
 * has them, its opening hours.
 */
@Composable
fun ShipmentDetails(
    item: ShipmentDetailsItem,
    onChooseClick: (ShipmentDetailsItem) -> Unit,
    onChangeClick: (ShipmentDetailsItem) -> Unit,
    onDepartmentOpeningHoursDetailsClick: (ShipmentDetailsItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        when (val type = item.type) {
            ShipmentDetailsItem.ShipmentDetailsType.Loading -> CircularProgressIndicator()
            is ShipmentDetailsItem.ShipmentDetailsType.Choose -> xdButton(
                text = type.buttonLabel.resolve(context),
                onClick = { onChooseClick(item) },
                modifier = Modifier.fillMaxWidth(),
                variant = XDButton.Variant.Secondary,
                size = XDButton.Size.S,
            )
            is ShipmentDetailsItem.ShipmentDetailsType.Data -> {
                Text(text = type.name, color = XDThemeValues.color.textPrimary, fontWeight = FontWeight.Bold)
                Text(text = type.addressStreetAndBuildingNumber, color = XDThemeValues.color.textPrimary)
                Text(text = type.addressPostCodeAndCity, color = XDThemeValues.color.textPrimary)
                type.addressAdditionalDescription?.let {
                    Text(text = it, color = XDThemeValues.color.textSecondary)
                }
                if (type.showDepartmentOpeningHours) {
                    xdButton(
                        text = stringResource(R.string.department_opening_hours_label),
                        onClick = { onDepartmentOpeningHoursDetailsClick(item) },
                        variant = XDButton.Variant.Secondary,
                        size = XDButton.Size.S,
                    )
                }
                xdButton(
                    text = stringResource(R.string.label_change),
                    onClick = { onChangeClick(item) },
                    modifier = Modifier.fillMaxWidth(),
                    variant = XDButton.Variant.Secondary,
                    size = XDButton.Size.S,
                )
            }
            ShipmentDetailsItem.ShipmentDetailsType.CourierAdditionalInfo -> Unit
        }
    }
}
