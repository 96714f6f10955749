/*
 * Renders a clickable installment row in the comparator. The first line joins a fixed label and
 * the item's installment value, with only the value highlighted. The second line is fixed text in
 * the secondary color. Tapping the column passes the item back to the caller's lambda.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import app.text.space

@Composable
fun ComparatorProductInstallment(
    modifier: Modifier,
    item: ComparatorProductInstallmentItem,
    onComparatorProductInstallmentClick: (ComparatorProductInstallmentItem) -> Unit,
) {
    Column(
        modifier = modifier
            .background(XDThemeValues.color.surface)
            .clickableWithRipple(onClick = { onComparatorProductInstallmentClick(item) })
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Built inside the Column's content because stringResource and LocalContext.current are
        // composable reads that only work during composition. The installment value is deferred
        // and is resolved here against the current Context.
        val installmentText = buildAnnotatedString {
            append(stringResource(R.string.comparator_product_installment_value))
            append(String.space())
            withStyle(
                style = SpanStyle(
                    color = XDThemeValues.color.textHighlight
                )
            ) {
                append(item.installmentValue.resolve(LocalContext.current))
            }
        }
        // The label and separator take the line's primary color, while the span overrides it for
        // the value alone.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = installmentText,
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.bodySmall
        )
        // This second line never depends on the item; every row shows the same resource text here.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.comparator_product_installment_calculate),
            color = XDThemeValues.color.textSecondary,
            style = XDThemeValues.typography.bodySmall
        )
    }
}

/**
 * Shows the row with a fixed literal value wrapped as a deferrable string, no tag and a no-op
 * click.
 */
@MethodMarker
@Composable
private fun ComparatorProductInstallmentPreview() {
    ComparatorProductInstallment(
        modifier = Modifier.fillMaxWidth(),
        item = ComparatorProductInstallmentItem(
            installmentValue = "1337.00".toDeferrableString()
        ),
        onComparatorProductInstallmentClick = {}
    )
}
