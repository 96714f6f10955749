/*
 * Renders a small secondary button with the regulations label and a trailing info icon, passing
 * each tap to the caller's onClick.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.xdButton

@Composable
fun AdditionRegulations(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on this outer box, which pins the fixed-size inner box to its
    // top-start corner.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // This 180 dp square bounds the button's width, since fillMaxWidth below fills this box
        // rather than the outer one; the button is centred within it.
        Box(
            modifier = Modifier.size(180.dp),
            contentAlignment = Alignment.Center,
        ) {
            xdButton(
                text = stringResource(id = R.string.regulations),
                onClick = { onClick() },
                modifier = Modifier.fillMaxWidth(),
                variant = XDButton.Variant.Secondary,
                palette = XDThemeValues.colorPalette.neutral,
                size = XDButton.Size.S,
                iconPosition = XDButton.IconPosition.Right,
                icon = XDResources.Icon.InfoCircle16,
            )
        }
    }
}

@MethodMarker
@Composable
private fun AdditionRegulationsPreview() {
    // A no-op handler, so taps do nothing here.
    AdditionRegulations(onClick = {})
}
