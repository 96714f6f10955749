/*
 * Draws a full-width row that marks products belonging to a set. The row holds an optional small
 * "products in set" label followed by a divider, and both are centred vertically.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvirix.R
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDProductMark
import pl.velvirix.ui.common.MethodMarker

@MethodMarker
@Composable
fun BasketProductSetDivider(
    modifier: Modifier = Modifier,
    showLabel: Boolean = true,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With showLabel false, the row holds only the divider.
        if (showLabel) {
            XDProductMark(
                text = stringResource(R.string.products_in_set),
                size = XDProductMark.Size.Small,
            )
        }

        // Placed after the label, so it sits to the label's right within the row.
        XDDivider()
    }
}
