/*
 * Renders a drawer sheet about a purchase limit, with an info icon beside the caller's text and
 * two full-width buttons stacked under it. The first button calls close with nothing. The second
 * calls closeWithResult with the key "ProductBuyLimitResult" and the value true, so the receiver
 * can tell a confirmation from a plain dismissal. A preview renders the dialog with the plural
 * text for a count of two and callbacks that do nothing.
 */
package pl.velvirix.feature.product.buy_limit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

/**
 * Holds no state of its own: the text comes from the caller and both outcomes leave only through
 * the two callbacks.
 */
@Composable
internal fun ProductBuyLimitDialog(
    limitText: String,
    close: () -> Unit,
    closeWithResult: (String, Any) -> Unit,
) {
    DrawerContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(XDThemeValues.colors.background)
                .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                XDIcon(
                    icon = XDResources.Icon.InfoCircle24,
                    tint = XDThemeValues.colors.textPrimary,
                )
                spacer(12.dp)
                // weight(1f) gives the text the width left after the 24dp icon and the 12dp
                // spacer, so a long limit message wraps inside the row instead of overflowing it.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = limitText,
                    color = XDThemeValues.colors.textPrimary,
                    style = XDThemeValues.typography.body
                )
            }
            spacer(16.dp)
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The Invisible variant makes dismissing look secondary to the confirm button
                    // below it.
                    xdButton(
                        text = stringResource(R.string.product_buy_limit_close),
                        modifier = Modifier.fillMaxWidth(),
                        size = XDButton.Size.L,
                        variant = XDButton.Variant.Invisible,
                        onClick = { close() }
                    )
                }
                spacer(8.dp)
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    xdButton(
                        text = stringResource(R.string.product_buy_limit_confirm),
                        modifier = Modifier.fillMaxWidth(),
                        size = XDButton.Size.L,
                        onClick = { closeWithResult("ProductBuyLimitResult", true) }
                    )
                }
            }
        }
    }
}

@MethodMarker
@Composable
private fun ProductBuyLimitDialogPreview() {
    ProductBuyLimitDialog(
        limitText = pluralStringResource(R.plurals.product_buy_limit_info, 2, *emptyArray<Any>()),
        close = {},
        closeWithResult = { _, _ -> },
    )
}
