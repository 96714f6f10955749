/*
 * Shows a product promotion's details as a drawer body and leaves closing to the caller through
 * onClose. An info icon sits next to a column of text lines, and a full-width close button sits
 * below them. The code line and the customer limit line appear only when their values mean
 * something, while the end date line is always shown.
 */
package pl.velvirix.feature.product.product_promotion

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.delivery.DateFormats
import pl.velvirix.feature.product.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.composable.annotatedStringResource
import pl.velvirix.ui.spacer
import java.time.Instant

/**
 * Keeps no state of its own: every value comes from the parameters, so the caller decides when the
 * drawer closes.
 */
@Composable
@Suppress("LongMethod")
internal fun ProductPromotionInfoDialog(
    code: String,
    customerLimit: Int,
    promotionEndDate: Instant,
    onClose: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(
                    start = 24.dp,
                    end = 14.dp,
                    top = 0.dp,
                    bottom = 12.dp,
                ),
    ) {
        Row {
            XDIcon(
                icon = XDResources.Icon.InfoCircle24,
                tint = XDThemeValues.colorPalette.info.color500,
            )
            12.dp.spacer()
            Column {
                // A blank code, whether empty or only whitespace, hides the whole line instead of
                // showing an empty code.
                if (code.isNotBlank()) {
                    Text(
                        text = annotatedStringResource(R.string.pro_promotion_code, code),
                        style = XDThemeValues.typography.body,
                        color = XDThemeValues.colors.textPrimary,
                    )
                }
                // Zero or a negative limit counts as no limit: a limit of 0 shows nothing, while 3
                // shows the limit line with 3 filled in.
                if (customerLimit > 0) {
                    Text(
                        text = stringResource(R.string.pro_promotion_limit, customerLimit),
                        style = XDThemeValues.typography.body,
                        color = XDThemeValues.colors.textPrimary,
                    )
                }
                // The end date is formatted with the shared dotted date format before it goes into
                // the string.
                Text(
                    text =
                        stringResource(
                            R.string.pro_promotion_date,
                            DateFormats.dateDotted.format(promotionEndDate),
                        ),
                    style = XDThemeValues.typography.body,
                    color = XDThemeValues.colors.textPrimary,
                )
            }
        }
        12.dp.spacer()
        // The button only calls onClose, so this composable never dismisses itself.
        XDButton(
            text = stringResource(R.string.cart_close),
            onClick = onClose,
            modifier = Modifier.fillMaxWidth(),
            variant = XDButton.Variant.Invisible,
            size = XDButton.Size.L,
        )
    }
}
