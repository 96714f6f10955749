/*
 * Draws the coupon row in checkout: a price icon, then a label that either prompts for a code or
 * shows the applied one, then a trailing arrow. Both click handling and dimming follow
 * item.enabled. A click passes the whole item to listener.onPromoCodeChanged and leaves the
 * outcome to the listener. The composable keeps no state of its own, so the label changes only
 * when a new item is passed in.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import app.text.SPACE

@Composable
fun PromoCode(
    item: PromoCodeItem,
    listener: PromoCodeListeners.PromoCodeListener,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(XDThemeValues.radius.medium)
    val backgroundColor = XDThemeValues.color.surface
    val contentColor = XDThemeValues.color.iconPrimary
    val contentDescColor = XDThemeValues.color.textPrimary

    // When the row is disabled, a bare Modifier is chained in instead, so the row has no click
    // handler and no ripple at all.
    val clickable = if (item.enabled) {
        Modifier.clickableWithRipple({ listener.onPromoCodeChanged(item) })
    } else {
        Modifier
    }

    // The row is dimmed when it cannot be clicked
    val opacity = if (item.enabled) {
        XDThemeValues.opacity.enabled
    } else {
        XDThemeValues.opacity.disabled
    }

    // The semantics block merges the icons and text into one accessibility node. Clip uses the
    // same shape as the background and comes before the clickable, so the ripple stays inside the
    // rounded corners. The padding comes last, so the padded area is clickable too.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) {
            }
            .background(backgroundColor, shape)
            .clip(shape)
            .then(clickable)
            .alpha(opacity.float)
            .padding(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        XDIcon(
            icon = XDResources.Icon.RegularPrice24, tint = contentColor
        )

        Composables.spacer(12.dp)

        // Weight 1f lets the label take the remaining width, which pushes the arrow to the row's
        // end.
        Text(
            modifier = Modifier.weight(1f),
            text = buildAnnotatedString {
                // With a code, the label is the coupon_code string, a space, and then the code in
                // accent colour. Without a code, only the enter_coupon_code prompt is shown.
                if (item.promoCode != null) {
                    append(stringResource(R.string.coupon_code))
                    append(String.SPACE)
                    withStyle(SpanStyle(color = XDThemeValues.color.textAccent)) {
                        append(item.promoCode)
                    }
                } else {
                    append(stringResource(R.string.enter_coupon_code))
                }
            },
            style = XDThemeValues.typography.body,
            color = contentDescColor
        )

        Composables.spacer(8.dp)

        XDIcon(
            icon = XDResources.Icon.ArrowRight24,
            tint = contentColor
        )
    }
}
