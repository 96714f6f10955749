/*
 * Shows the drawer body telling the user an account number was created, with the message chosen by
 * the insurance-data type. Tapping the button hands control back to the caller through
 * onButtonClick. The layout is a scrollable column inside DrawerContent: an info icon beside the
 * message, then a full-width primary button.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.account_number_created_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

/**
 * Holds no state of its own, so what it shows depends only on fillInsuranceDataType, and
 * onButtonClick is passed straight to the button's onClick.
 */
@Composable
internal fun AccountNumberCreatedInfoDialog(
    fillInsuranceDataType: FillInsuranceDataType,
    onButtonClick: () -> Unit,
) {
    DrawerContent {
        // The vertical scroll keeps the message and button reachable when the drawer is shorter
        // than its content; the padding sets no bottom value, so the trailing 16 dp spacer
        // supplies that gap.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(start = 24.dp, top = 12.dp, end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                XDIcon(
                    icon = XDResources.Icon.InfoCircle24,
                    tint = XDThemeValues.color.infoIcon,
                )
                spacer(12.dp)
                // The when is used as a value and has no else branch, so it must cover every value
                // of FillInsuranceDataType; adding a new value stops this from compiling until it
                // gets its own string here.
                Text(
                    text = when (fillInsuranceDataType) {
                        FillInsuranceDataType.Pesel -> stringResource(R.string.account_number_created_info_pesel)
                        FillInsuranceDataType.Regon -> stringResource(R.string.account_number_created_info_regon)
                    },
                    color = XDThemeValues.color.textPrimary,
                    style = XDThemeValues.typography.body,
                )
            }

            // 28 dp separates the message row from the button, while the 16 dp spacer after the
            // button is the only space below it.
            spacer(28.dp)

            xdButton(
                text = stringResource(R.string.account_number_created_info_button_label),
                onClick = onButtonClick,
                modifier = Modifier.fillMaxWidth(),
                palette = XDThemeValues.colorPalette.primary,
                size = XDButton.Size.L,
            )

            spacer(16.dp)
        }
    }
}
