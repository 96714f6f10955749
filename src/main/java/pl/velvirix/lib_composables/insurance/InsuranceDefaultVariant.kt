/*
 * Draws a full-width rounded card with a small radio icon and a fixed bold label, where
 * item.isSelected drives both the icon state and whether an outline is drawn. The composable holds
 * no state of its own: a tap anywhere on the card only calls onClick, so the caller must supply a
 * new item with isSelected flipped for the card to change. A private preview shows the card on a
 * padded background with a no-op click.
 */
package pl.velvirix.lib_composables.insurance

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.R
import pl.velvirix.ui.XDRadioIcon
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer

@Composable
fun InsuranceDefaultVariant(
    item: InsuranceDefaultVariantItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape instance is shared by the background, border and clip so their rounded corners
    // line up exactly.
    val shape = RoundedCornerShape(XDThemeValues.radius.card)
    // The outline is drawn only for the selected variant
    val selectedBorderModifier = if (item.isSelected) {
        Modifier.border(
            width = XDThemeValues.borderWidth.selected,
            color = XDThemeValues.color.selected,
            shape = shape,
        )
    } else {
        Modifier
    }
    // Modifier order matters: the caller's modifier wraps everything, and the clip comes before
    // the clickable so the ripple stays inside the rounded corners. Padding comes last, so it sits
    // inside the clickable area and the whole card, padding included, responds to taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = XDThemeValues.color.surface,
                shape = shape
            )
            .then(selectedBorderModifier)
            .clip(shape)
            .clickableWithRipple(onClick = onClick)
            .padding(start = 14.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon only mirrors isSelected. Pressing the card does not toggle it until the
            // caller recomposes with an updated item.
            XDRadioIcon(
                state = if (item.isSelected) {
                    XDRadioIcon.State.Selected
                } else {
                    XDRadioIcon.State.Unselected
                },
                size = XDRadioIcon.IconSize.S,
            )
            spacer(10.dp)
            // The label comes from a fixed string resource, so every instance shows the same text
            // whatever the item holds.
            Text(
                text = stringResource(R.string.insurance_default_variant_label),
                style = XDThemeValues.typography.label,
                fontWeight = FontWeight.Bold,
                color = XDThemeValues.color.text
            )
        }
    }
}

/**
 * Renders the card for a single isSelected value inside a padded box, with a click handler that
 * does nothing.
 */
@MethodMarkerSecondary
@Composable
private fun InsuranceDefaultVariantPreview(isSelected: Boolean) {
    Box(
        Modifier
            .background(XDThemeValues.color.background)
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        InsuranceDefaultVariant(
            item = InsuranceDefaultVariantItem(isSelected),
            onClick = {},
        )
    }
}
