/*
 * Renders the insurance-data section of checkout: a header and logo, then one of two bodies chosen
 * by the state in FillInsuranceDataItem. When data is required, it shows an optional danger alert
 * and a card with a description and a continue button. When it is not required, it shows a
 * tappable confirmation row and a button to remove the account number. Every user action leaves
 * through a callback lambda, so the caller owns the state and must pass a new item for the view to
 * change.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDAlert
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

/**
 * Picks its body only from item.type, and the modifier applies only to the outer column, not to
 * the inner cards.
 */
@Composable
fun FillInsuranceData(
    item: FillInsuranceDataItem,
    onButtonClick: () -> Unit,
    onAlertCloseClick: () -> Unit,
    onInfoClick: () -> Unit,
    onRemoveAccountNumberClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.fill_insurance_data_header),
            color = XDThemeValues.color.titleText,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.header,
        )
        spacer(4.dp)
        // A null contentDescription makes accessibility services treat the logo as decorative and
        // skip it.
        Image(
            modifier = Modifier.size(54.dp),
            painter = painterResource(R.drawable.warta),
            contentDescription = null,
        )
        spacer(12.dp)
        // Binding item.type to a val lets the DataRequired branch read its flag through a smart
        // cast. DataRequired is matched with is, as a class carrying data, while NotRequired is
        // matched by equality as a single value. Any other state falls to else, and nothing is
        // drawn below the logo.
        when (val type = item.type) {
            is FillInsuranceDataItem.InsuranceDataState.DataRequired -> {
                FillInsuranceDataContent(
                    showFillInsuranceDataError = type.showFillInsuranceDataError,
                    onAlertCloseClick = onAlertCloseClick,
                    onButtonClick = onButtonClick,
                )
            }

            FillInsuranceDataItem.InsuranceDataState.NotRequired -> {
                AccountNumberCreatedContent(
                    onInfoClick = onInfoClick,
                    onRemoveAccountNumberClick = onRemoveAccountNumberClick,
                )
            }

            else -> {}
        }
    }
}

/**
 * The alert and its trailing spacer are drawn only while the flag is true. Tapping close only
 * calls onAlertCloseClick and does not hide the alert, so the caller must clear the flag.
 */
@Composable
private fun FillInsuranceDataContent(
    showFillInsuranceDataError: Boolean,
    onAlertCloseClick: () -> Unit,
    onButtonClick: () -> Unit,
) {
    if (showFillInsuranceDataError) {
        XDAlert(
            text = stringResource(R.string.fill_insurance_data_error_message),
            modifier = Modifier.fillMaxWidth(),
            variant = XDAlert.Variant.Danger,
            onClose = onAlertCloseClick,
        )
        spacer(12.dp)
    }
    // The background takes the rounded shape before the padding is applied. The colour fills the
    // whole rounded card, and the 12 by 20 dp padding insets the content inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = XDThemeValues.color.cardBackground,
                shape = RoundedCornerShape(XDThemeValues.radius.small),
            )
            .padding(
                vertical = 12.dp,
                horizontal = 20.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text all the width left after the 8 dp spacer and the icon.
            // Long text then wraps instead of pushing the shield icon out of the row.
            Text(
                text = stringResource(R.string.fill_insurance_data_description),
                modifier = Modifier.weight(1f),
                color = XDThemeValues.color.bodyText,
                style = XDThemeValues.typography.body,
            )
            spacer(8.dp)
            Icon(
                painter = painterResource(R.drawable.ic_shield_lock_24),
                contentDescription = null,
                tint = XDThemeValues.color.iconSecondary,
            )
        }
        spacer(16.dp)
        xdButton(
            text = stringResource(R.string.fill_insurance_data_button_label),
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth(),
            icon = XDResources.Icon.ArrowRight24,
            iconPosition = XDButton.IconPosition.Right,
            palette = XDThemeValues.colorPalette.primary,
        )
    }
}

/**
 * Emits the row, a spacer and the button as siblings, so they stack in the caller's Column rather
 * than in a container of their own.
 */
@Composable
private fun AccountNumberCreatedContent(
    onInfoClick: () -> Unit,
    onRemoveAccountNumberClick: () -> Unit,
) {
    // Clipping before the background and the clickable keeps both the fill and the ripple inside
    // the rounded corners. Because padding comes last, it lies inside the clickable area, so taps
    // on the padded edge also call onInfoClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(XDThemeValues.radius.small))
            .background(color = XDThemeValues.color.cardBackground)
            .clickableWithRipple(onClick = onInfoClick)
            .padding(
                start = 20.dp,
                top = 12.dp,
                end = 20.dp,
                bottom = 16.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        XDIcon(
            icon = XDResources.Icon.Check20,
            tint = XDThemeValues.color.success,
        )
        spacer(8.dp)
        Text(
            text = stringResource(R.string.fill_insurance_data_account_number_created),
            modifier = Modifier.weight(1f),
            color = XDThemeValues.color.bodyText,
            style = XDThemeValues.typography.body,
        )
        spacer(8.dp)
        XDIcon(
            icon = XDResources.Icon.InfoCircle20,
            tint = XDThemeValues.color.infoIcon,
        )
    }
    spacer(12.dp)
    // Unlike the continue button, this small secondary button has no fillMaxWidth, so it takes
    // only its content's width and sits at the start.
    xdButton(
        text = stringResource(R.string.fill_insurance_data_remove_account_number_button_label),
        onClick = onRemoveAccountNumberClick,
        palette = XDThemeValues.colorPalette.primary,
        variant = XDButton.Variant.Secondary,
        size = XDButton.Size.S,
        iconPosition = XDButton.IconPosition.Left,
        icon = XDResources.Icon.Bin20,
    )
}

/**
 * Renders the required state with the error flag set to true, so both the alert and the card
 * appear.
 */
@Composable
private fun FillInsuranceDataRequiredPreview(
) {
    FillInsuranceData(
        item = FillInsuranceDataItem(
            type = FillInsuranceDataItem.InsuranceDataState.DataRequired(true),
        ),
        onButtonClick = {},
        onAlertCloseClick = {},
        onInfoClick = {},
        onRemoveAccountNumberClick = {},
    )
}

/**
 * Renders the not-required state with no-op callbacks, showing the confirmation row and the remove
 * button.
 */
@Composable
private fun FillInsuranceDataAccountNumberCreatedPreview(
) {
    FillInsuranceData(
        item = FillInsuranceDataItem(
            type = FillInsuranceDataItem.InsuranceDataState.NotRequired,
        ),
        onButtonClick = {},
        onAlertCloseClick = {},
        onInfoClick = {},
        onRemoveAccountNumberClick = {},
    )
}
