/*
 * Renders the top block of the consents screen: a bold full-width info text, an 8dp gap, then a
 * tappable row holding an accent-coloured label and an info icon. It holds no state of its own.
 * The only interaction is the onPrivacyPolicyClick lambda, which runs when the row is tapped.
 */
package pl.velvirix.feature.profile.consents.core.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
internal fun ConsentHeader(
    onPrivacyPolicyClick: () -> Unit,
) {
    // The 24dp vertical padding wraps the whole block. Horizontal insets are set on each child
    // instead, so the row's click area can still span the full width.
    Column(
        modifier = Modifier.padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.consents_info_text),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.subtitle,
        )
        8.dp.spacer()
        // padding follows clickableWithRipple in the chain, so the 16dp insets lie inside the
        // tappable area and the ripple covers the full row width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithRipple(onClick = onPrivacyPolicyClick)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.consents_button_text),
                color = XDThemeValues.color.accent,
                style = XDThemeValues.typography.bodyMedium,
            )
            6.dp.spacer()
            // The icon shares the label's accent tint, so the label and icon read as one control.
            XDIcon(
                icon = XDResources.Icon.InfoCircle20,
                tint = XDThemeValues.color.accent,
            )
        }
    }
}

@MethodMarker
@Composable
private fun ConsentHeaderPreview() {
    // The preview passes an empty lambda, so taps on the row do nothing there.
    ConsentHeader {}
}
