/*
 * Draws two stacked full-width action rows, one for forced logout and one for account deletion, 8
 * dp apart. Each row is a rounded background box of large-button height holding a medium,
 * invisible-variant button. Each button passes its click straight to the matching lambda from the
 * caller, and this composable keeps no state of its own. Shape and colours come from
 * XDThemeValues.
 */
package pl.velvirix.feature.profile.profile_details.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

@Composable
fun ProfileDetailsActions(
    onForceLogoutClick: () -> Unit,
    onDeleteAccountClick: () -> Unit
) {
    // One shape is shared by both row backgrounds and both button clips, so all the corners match.
    val shape: RoundedCornerShape = RoundedCornerShape(XDThemeValues.radius.regular)
    val color = XDThemeValues.color
    Column(modifier = Modifier.fillMaxWidth()) {
        // The padding is applied to all four sides, so it narrows the button as well. For example,
        // with heights of 48 dp and 40 dp the inset is 4 dp per side, which leaves 40 dp of height
        // for the button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color.background, shape = shape)
                .height(XDButton.Size.L.height)
                // Inset so a medium button sits centred within the large button height
                .padding((XDButton.Size.L.height - XDButton.Size.M.height) / 2),
            contentAlignment = Alignment.Center
        ) {
            // clip(shape) trims the button's drawing to the row's rounded corners. The label is
            // read from string resources during composition.
            xdButton(
                text = stringResource(ProfileResources.ProfileStringIds.forceLogout),
                onClick = onForceLogoutClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape),
                variant = XDButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.neutral,
                size = XDButton.Size.M
            )
        }
        8.dp.spacer()
        // Same layout as the first row. Only the text, callback and palette colour differ.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color.background, shape = shape)
                .height(XDButton.Size.L.height)
                .padding((XDButton.Size.L.height - XDButton.Size.M.height) / 2),
            contentAlignment = Alignment.Center
        ) {
            // A click here goes directly to onDeleteAccountClick, and this composable adds no
            // confirmation step.
            xdButton(
                text = stringResource(ProfileResources.ProfileStringIds.deleteAccount),
                onClick = onDeleteAccountClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape),
                variant = XDButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.neutral,
                size = XDButton.Size.M
            )
        }
    }
}

@MethodMarker
@Composable
private fun ProfileDetailsActionsPreview() {
    // Empty lambdas let the preview draw both rows with no behaviour attached.
    ProfileDetailsActions(
        onForceLogoutClick = {},
        onDeleteAccountClick = {},
    )
}
