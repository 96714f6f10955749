/*
 * Draws the log-out row: a full-width rounded surface that is as tall as a large button, with a
 * medium invisible-style button centred inside it. Clicks on the button go to onLogOutClick.
 */
package pl.velvirix.feature.profile.core.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import pl.velvirix.feature.profile.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
internal fun ProfileLogout(
    onLogOutClick: () -> Unit,
) {
    val shape = RoundedCornerShape(XDThemeValues.radius.regular)
    val containerHeight = XDButton.Size.L.height
    val buttonHeight = XDButton.Size.M.height

    // The padding is half the height difference between the two sizes and applies on every side,
    // so the medium button sits centred in the large-height container. For example, a 56dp
    // container with a 40dp button gives 8dp on each side.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(XDThemeValues.color.surface, shape)
            .height(containerHeight)
            .padding((containerHeight - buttonHeight) / 2),
        contentAlignment = Alignment.Center,
    ) {
        // heightIn caps the button at the medium height, and the clip gives it the same rounded
        // shape as its container.
        XDButton(
            text = stringResource(id = R.string.button_log_out),
            onClick = onLogOutClick,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = buttonHeight)
                .clip(shape),
            variant = XDButton.Variant.Invisible,
            palette = XDThemeValues.colorPalette.primary,
            size = XDButton.Size.M,
        )
    }
}

@MethodMarker
@Composable
private fun ProfileLogoutPreview() {
    ProfileLogout(
        onLogOutClick = {},
    )
}
