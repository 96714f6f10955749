/*
 * Lays out a full-width panel with a bold title above a row of tappable share actions for product,
 * order and photo. Each action is a column holding an icon and a label. The panel holds no state
 * of its own: each column only forwards its click to the matching lambda the caller passes in.
 * showOrderAction decides whether the order column is composed at all. The preview function at the
 * end renders the panel with empty callbacks.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.spacer
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

@Composable
fun ChatShare(
    showOrderAction: Boolean,
    onShareProductClick: () -> Unit,
    onSharePhotoClick: () -> Unit,
    onShareOrderClick: () -> Unit
) {
    // One shape object is shared by every action column, so all of their clip outlines match the
    // card radius from the theme.
    val shape = RoundedCornerShape(XDThemeValues.radius.card)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(XDThemeValues.color.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        XDDivider()
        spacer(8.dp)
        Text(
            text = stringResource(R.string.chat_share_title),
            color = XDThemeValues.color.text,
            style = XDThemeValues.typography.title,
            fontWeight = FontWeight.Bold
        )
        // Each action column has weight(1f), so the row's width is split evenly: three equal
        // thirds when the order action is shown, two halves when it is not.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
        ) {
            // clip comes before clickableWithRipple in the chain, so the ripple is drawn inside
            // the rounded outline. Swapping the two would let the ripple spill past the corners.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clip(shape)
                    .clickableWithRipple(onClick = onShareProductClick),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                XDIcon(
                    icon = XDResources.Icon.ChatAddProduct32,
                    tint = XDThemeValues.color.text
                )
                Text(
                    text = stringResource(R.string.chat_share_product),
                    color = XDThemeValues.color.text,
                    style = XDThemeValues.typography.body,
                    fontWeight = FontWeight.Medium
                )
            }
            // When the flag is false, the order column is never composed rather than hidden. It
            // takes no space, and the product and photo columns widen to fill the row.
            if (showOrderAction) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clip(shape)
                        .clickableWithRipple(onClick = onShareOrderClick),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    XDIcon(
                        icon = XDResources.Icon.ChatAddOrder32,
                        tint = XDThemeValues.color.text
                    )
                    Text(
                        text = stringResource(R.string.chat_share_order),
                        color = XDThemeValues.color.text,
                        style = XDThemeValues.typography.body,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            // The photo action stays last whatever showOrderAction is, so it always sits at the
            // right end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clip(shape)
                    .clickableWithRipple(onClick = onSharePhotoClick),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                XDIcon(
                    icon = XDResources.Icon.ChatAddImage32,
                    tint = XDThemeValues.color.text
                )
                Text(
                    text = stringResource(R.string.chat_share_photo),
                    color = XDThemeValues.color.text,
                    style = XDThemeValues.typography.body,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Passes showOrderAction straight through and supplies no-op lambdas, so calling it with true or
 * false renders either layout without any click handling.
 */
@MethodMarker
@Composable
private fun ChatSharePreview(showOrderAction: Boolean) {
    ChatShare(
        showOrderAction = showOrderAction,
        onShareProductClick = {},
        onSharePhotoClick = {},
        onShareOrderClick = {},
    )
}
