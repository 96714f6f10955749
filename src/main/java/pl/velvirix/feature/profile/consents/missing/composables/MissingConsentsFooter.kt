/*
 * Draws a full-width footer bar with a divider on top and two buttons side by side: a low-emphasis
 * logout button and a primary accept button. Both clicks go straight to the caller's lambdas, so
 * the footer keeps no state of its own and the caller decides what logout or accept does.
 */
package pl.velvirix.feature.profile.consents.missing.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.ui.HorizontalSpacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
internal fun MissingConsentsFooter(
    onLogoutClick: () -> Unit,
    onAcceptConsentsClick: () -> Unit,
) {
    // The theme background colour fills the whole footer.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = XDThemeValues.colors.background),
    ) {
        XDDivider(modifier = Modifier.fillMaxWidth())

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp),
        ) {
            // After the 8 dp spacer, weights 1 and 1.6 split the remaining row width, so logout
            // gets 1/2.6 (about 38%) and accept gets 1.6/2.6 (about 62%).
            XDButton(
                text = stringResource(R.string.missing_consents_logout),
                onClick = onLogoutClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                variant = XDButton.Variant.Invisible,
                size = XDButton.Size.M,
                palette = XDThemeValues.colorPalette.neutral,
            )

            HorizontalSpacer(8.dp)

            XDButton(
                text = stringResource(R.string.missing_consents_accept),
                onClick = onAcceptConsentsClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.6f),
                variant = XDButton.Variant.Primary,
                size = XDButton.Size.M,
                palette = XDThemeValues.colorPalette.primary,
            )
        }
    }
}

/**
 * Renders the footer with empty callbacks so it can be drawn without any screen logic behind it.
 */
@Composable
@MethodMarker
private fun MissingConsentsFooterPreview() {
    MissingConsentsFooter(
        onLogoutClick = {},
        onAcceptConsentsClick = {},
    )
}
