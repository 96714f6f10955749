/*
 * Builds the checkout footer from preformatted amount strings, decides which rows to show from
 * which values are null, and ends with a full-width primary button. The rows stack top to bottom
 * as an optional divider, a cost breakdown, the amount-to-pay row with an optional savings badge,
 * a row for remaining instalments, and the button. The button's label and the test tags depend on
 * the checkout step; the label comes from the private extension at the bottom. No state is kept
 * here: the caller supplies the loading flag, the disabled flag and the click handler on every
 * recomposition.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.Divider
import pl.velvirix.ui.InfoBadge
import pl.velvirix.ui.Spacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.xdButton

/**
 * Each cost parameter is an already formatted string that is shown as given; a null value hides
 * its row, and trancheCount is used only to choose the plural text.
 */
@Composable
fun BasketFooter(
    totalCost: String,
    savePrice: String?,
    productsCost: String?,
    insuranceCost: String?,
    trancheCost: String?,
    trancheCount: Int?,
    step: CheckoutSteps.CheckoutStep,
    isDisabled: Boolean,
    isLoading: Boolean,
    showDivider: Boolean,
    onButtonClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showDivider) {
            Divider()
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(XDThemeValues.color.background)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The breakdown is gated on productsCost alone, and the insurance and single-tranche
            // rows are nested inside it, so they never render when productsCost is null, even if
            // their own values are set. The trailing 12dp gap is inside this block, so it also
            // disappears with the breakdown.
            if (productsCost != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        text = stringResource(id = R.string.products_and_services_cost_label),
                        color = XDThemeValues.color.text,
                        style = XDThemeValues.typography.body,
                    )
                    Spacer(size = 8.dp)
                    Text(
                        text = productsCost,
                        style = XDThemeValues.typography.body,
                        color = XDThemeValues.color.text
                    )
                }
                // The 4dp spacer sits inside the condition, so hidden rows leave no stray gap
                // between the rows that remain.
                if (insuranceCost != null) {
                    Spacer(size = 4.dp)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            text = stringResource(id = R.string.insurance_cost_label),
                            color = XDThemeValues.color.text,
                            style = XDThemeValues.typography.body,
                        )
                        Spacer(size = 8.dp)
                        Text(
                            text = insuranceCost,
                            style = XDThemeValues.typography.body,
                            color = XDThemeValues.color.text
                        )
                    }
                }
                if (trancheCost != null) {
                    Spacer(size = 4.dp)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            text = stringResource(id = R.string.single_tranche_cost_label),
                            color = XDThemeValues.color.text,
                            style = XDThemeValues.typography.body,
                        )
                        Spacer(size = 8.dp)
                        Text(
                            text = trancheCost,
                            style = XDThemeValues.typography.body,
                            color = XDThemeValues.color.text
                        )
                    }
                }
                Spacer(size = 12.dp)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The heading follows the same condition as the tranche rows: a non-null
                // trancheCost switches it to the "pay now" wording, otherwise the plain
                // amount-to-pay label is used.
                Text(
                    text = if (trancheCost != null) {
                        stringResource(id = R.string.basket_amount_to_pay_now_label)
                    } else {
                        stringResource(id = R.string.basket_amount_to_pay_label)
                    },
                    color = XDThemeValues.color.brand,
                    style = XDThemeValues.typography.title,
                    fontWeight = FontWeight.Bold
                )
                Spacer(size = 8.dp)
                // The badge row takes weight 1f, so it fills the width left between the label and
                // the total and pushes the badge to sit next to the total. Without a savePrice,
                // SpaceBetween spreads the label and the total to opposite edges instead.
                if (savePrice != null) {
                    Row(
                        modifier = Modifier.weight(weight = 1f),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        InfoBadge(
                            text = stringResource(id = R.string.save_price, savePrice),
                            size = XDInfoBadge.Size.S,
                            variant = XDInfoBadge.Variant.Secondary,
                            palette = XDInfoBadge.Palette.Success
                        )
                    }
                    Spacer(size = 4.dp)
                }
                Text(
                    text = totalCost,
                    color = XDThemeValues.color.brand,
                    style = XDThemeValues.typography.title,
                    fontWeight = FontWeight.Bold,
                    modifier = if (step == CheckoutSteps.CheckoutStep.BasketStep) {
                        Modifier.testTag("basket_total_price")
                    } else {
                        Modifier.testTag("order_summary_price")
                    },
                )
            }
            // The instalment line needs a known count above one and a per-tranche cost. For
            // example, trancheCount 10 gives nextTranchesCount 9, which selects the plural form,
            // and trancheCost fills the per-month text. A count of 1 or 0, or a null count, hides
            // the line.
            if (trancheCount != null && trancheCount > 1 && trancheCost != null) {
                val nextTranchesCount = trancheCount - 1
                Spacer(size = 2.dp)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // formatArgs is empty, so the count only picks the plural form and is not
                    // inserted into the text.
                    Text(
                        text = pluralStringResource(
                            id = R.plurals.next_tranches_cost_label,
                            count = nextTranchesCount,
                            formatArgs = emptyArray<Any>(),
                        ),
                        color = XDThemeValues.color.brand,
                        style = XDThemeValues.typography.body,
                    )
                    Spacer(size = 8.dp)
                    Text(
                        text = stringResource(id = R.string.cost_per_month, trancheCost),
                        style = XDThemeValues.typography.body,
                        color = XDThemeValues.color.brand
                    )
                }
            }
            Spacer(size = 8.dp)
            // Resolved through a composable extension, because stringResource must be called
            // inside composition.
            val buttonLabel = step.toButtonLabel()
            xdButton(
                text = buttonLabel,
                onClick = onButtonClick,
                modifier = when (step) {
                    CheckoutSteps.CheckoutStep.BasketStep -> Modifier.testTag("btn_go_to_checkout")
                    CheckoutSteps.CheckoutStep.ShipmentAndPaymentStep -> Modifier.testTag("btn_go_to_summary")
                    CheckoutSteps.CheckoutStep.SummaryStep -> Modifier.testTag("btn_buy_and_pay")
                }.fillMaxWidth(),
                variant = XDButton.Variant.Primary,
                palette = XDThemeValues.colorPalette.primary,
                size = XDButton.Size.L,
                iconPosition = XDButton.IconPosition.Right,
                icon = XDResources.Icon.ArrowRight24,
                isDisabled = isDisabled,
                isLoading = isLoading
            )
        }
    }
}

/**
 * Empty strings are still non-null, so every optional row and the badge render. The count of 10
 * also shows the instalment line, while the button appears disabled.
 */
@Composable
@MethodMarker
private fun BasketFooterPreview() {
    BasketFooter(
        totalCost = "",
        savePrice = "",
        productsCost = "",
        insuranceCost = "",
        trancheCost = "",
        trancheCount = 10,
        step = CheckoutSteps.CheckoutStep.BasketStep,
        isDisabled = true,
        isLoading = false,
        showDivider = true,
        onButtonClick = {},
    )
}

/**
 * Maps each step to its button text. Because the when has no else branch, adding a step to
 * CheckoutStep needs a new branch here and in the button's test-tag when above.
 */
@Composable
private fun CheckoutSteps.CheckoutStep.toButtonLabel(): String {
    return when (this) {
        CheckoutSteps.CheckoutStep.BasketStep -> stringResource(id = R.string.button_go_to_shipment_or_summary)
        CheckoutSteps.CheckoutStep.ShipmentAndPaymentStep -> stringResource(R.string.button_summary)
        CheckoutSteps.CheckoutStep.SummaryStep -> stringResource(R.string.button_pay)
    }
}
