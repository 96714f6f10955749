/*
 * Adds the checkout payment section to a lazy list as a run of separate items: a keyed header, one
 * item per payment entry, an optional notice and a trailing spacer. The entries are drawn as one
 * continuous surface card by rounding only the first entry's top corners and the last entry's
 * bottom corners. Each entry goes to Payment or PaymentDisabledSection depending on its runtime
 * type. No clicks are handled here: each callback is passed unchanged to those child composables.
 */
package pl.velvirix.ui.feature.checkout.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDAlert
import pl.velvirix.ui.XDHelper
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ComposePreview
import app.text.SPACE

/**
 * Sample list mixing plain, described and disabled options; fastPaymentsOnly only toggles whether
 * the info hint is shown.
 */
@ComposePreview
@Composable
private fun PaymentsPreview(fastPaymentsOnly: Boolean) {
    // payments is an extension on LazyListScope, so it must be called inside a lazy list builder
    // such as this one.
    LazyColumn {
        payments(
            paymentItems = listOf(
                PaymentOption.Simple("Apple Pay", null, "0,01 zł".toDeferrableString(), null, false),
                PaymentOption.Simple(
                    "Blik",
                    null,
                    "0 zł".toDeferrableString(),
                    "Zapłać Blikiem szybko i bezproblemowo.",
                    true
                ),
                PaymentOption.Simple("Płatność online", null, "99,99 zł".toDeferrableString(), null, false),
                PaymentDisabledSectionItem(true),
                PaymentOption.Simple(
                    "Przekaz pocztowy",
                    null,
                    "66,66 zł".toDeferrableString(),
                    null,
                    false,
                    disabled = true,
                    disabledDescription = "Tą metodą możesz zapłacić tylko za zamówienia o wartości poniżej 1000 zł.".toDeferrableString()
                ),
            ),
            additionalPayment = null,
            paymentsHint = if (fastPaymentsOnly) "Aby dostarczyć zamówienie w wybranym przez Ciebie terminie, udostępniamy tylko szybkie metody płatności." else null,
            paymentNotice = "Jeśli chcesz skorzystać z płatności ratalnej, wybierz pakiet ubezpieczenia z płatnością jednorazową. Kwota za całe ubezpieczenie zostanie podzielona na raty razem z produktem. Jeśli raty będą dostępne dla Twojego zamówienia, zobaczysz je w tej sekcji.",
            onPaymentClick = {},
            onPaymentInstallmentOptionChangeClick = {},
            onPaymentAddGiftCardClick = {},
            onPaymentSelectBankClick = {},
            onPaymentDisabledSectionClick = {}
        )
    }
}

internal fun LazyListScope.payments(
    paymentItems: List<Any>,
    additionalPayment: DeferrableString?,
    paymentsHint: String?,
    paymentNotice: String?,
    onPaymentClick: (PaymentOption) -> Unit,
    onPaymentInstallmentOptionChangeClick: () -> Unit,
    onPaymentAddGiftCardClick: () -> Unit,
    onPaymentSelectBankClick: () -> Unit,
    onPaymentDisabledSectionClick: (PaymentDisabledSectionItem) -> Unit,
    modifier: Modifier = Modifier,
    bottomSpace: Dp = 0.dp
) {
    // The title, the optional additional-payment line and the optional hint all share this single
    // keyed header item, with a 16dp gap after them.
    item(CheckoutItemKey.Payments) {
        // A non-null additionalPayment switches the header from the payment-method title to the
        // additional-payment title.
        val title = stringResource(if (additionalPayment != null) R.string.additional_payment else R.string.payment_method)
        Text(
            text = title,
            modifier = modifier.fillMaxWidth(),
            color = XDThemeValues.color.primaryText,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.title
        )
        additionalPayment?.also {
            Composables.spacer(2.dp)
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.additional_payment_description))
                    // The space keeps the plain description and the bold value from running
                    // together.
                    append(String.SPACE)
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        // The value is resolved here against the current Compose context, so it is
                        // formatted at display time.
                        append(additionalPayment.resolve(LocalContext.current))
                    }
                },
                modifier = modifier.fillMaxWidth(),
                color = XDThemeValues.color.secondaryText,
                style = XDThemeValues.typography.body
            )
        }

        paymentsHint?.also {
            Composables.spacer(12.dp)
            XDAlert(it, modifier, XDAlert.Variant.Info)
        }

        Composables.spacer(16.dp)
    }

    // Worked case: with five entries (indices 0 to 4), entry 0 rounds its top, entry 4 rounds its
    // bottom and gets 4dp bottom padding, and entries 1 to 3 stay square, so the boxes stack into
    // one card. With a single entry, index 0 is also lastIndex, so both ends are rounded. An empty
    // list emits no entries, but the header, the notice and the spacer still appear.
    paymentItems.forEachIndexed { index, item ->
        val key = if (index == paymentItems.lastIndex) CheckoutItemKey.LastPayment else null
        // Only the final entry gets a stable key, CheckoutItemKey.LastPayment. The others pass
        // null, so LazyColumn falls back to its default position-based key.
        item(key) {
            // Only the first item rounds its top corners and only the last one its bottom corners
            val topSectionRadius = if (index == 0) XDThemeValues.radius.medium else 0.dp
            val bottomSectionRadius = if (index == paymentItems.lastIndex) XDThemeValues.radius.medium else 0.dp
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .background(
                            XDThemeValues.color.surface,
                            shape = RoundedCornerShape(
                                topSectionRadius,
                                topSectionRadius,
                                bottomSectionRadius,
                                bottomSectionRadius
                            )
                        )
                        .padding(
                            start = 4.dp,
                            top = 4.dp,
                            end = 4.dp,
                            bottom = if (index == paymentItems.lastIndex) 4.dp else 0.dp
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // An entry of any other type still gets its padded surface box, but the box is
                    // left empty.
                    if (item is PaymentOption) {
                        Payment(
                            item,
                            onPaymentClick,
                            onPaymentInstallmentOptionChangeClick,
                            onPaymentAddGiftCardClick,
                            onPaymentSelectBankClick,
                            false
                        )
                    } else if (item is PaymentDisabledSectionItem) {
                        PaymentDisabledSection(item, onPaymentDisabledSectionClick)
                    }
                }
            }
        }
    }

    // The notice is its own unkeyed item after the card, set 12dp below it.
    paymentNotice?.also {
        item {
            Composables.spacer(12.dp)
            XDHelper(it, modifier.fillMaxWidth())
        }
    }

    // This trailing spacer is always emitted. With the default bottomSpace of 0dp it takes up no
    // height.
    item { Composables.spacer(bottomSpace) }
}
