/*
 * Renders the confirmation sheet shown after an account is linked: a row of two circular logos
 * joined by separators around a success tick, then a bold title, a message and a full-width
 * button. The public composable lays out a scrolling column inside DrawerContent and hands each
 * visual piece to a private helper. Its only input, onButtonClick, goes untouched to the footer
 * button, so whatever happens on tap is up to the caller.
 */
package pl.velvirix.ui.feature.login.account_connected

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.hSpacer
import pl.velvirix.ui.wSpacer
import pl.velvirix.ui.xdButton

@Composable
fun AccountConnectedDialog(
    onButtonClick: () -> Unit
) {
    DrawerContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            hSpacer(24.dp)
            // Each logo is 32dp, each separator 11dp, the tick 18dp and each gap 8dp, so the row
            // is 32+8+11+8+18+8+11+8+32 = 136dp wide.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AccountLogo(icon = R.drawable.ic_sygnet)
                wSpacer(8.dp)
                LogoSeparator()
                wSpacer(8.dp)
                Tick()
                wSpacer(8.dp)
                LogoSeparator()
                wSpacer(8.dp)
                AccountLogo(icon = R.drawable.google_logo_18)
            }
            hSpacer(24.dp)
            Text(
                text = stringResource(R.string.account_connected_title),
                color = XDTheme.colors.textPrimary,
                style = XDTheme.typography.title,
                fontWeight = FontWeight.Bold,
            )
            hSpacer(8.dp)
            Text(
                text = stringResource(R.string.account_connected_message),
                color = XDTheme.colors.textPrimary,
                style = XDTheme.typography.body,
            )
            // The larger gap sets the action button apart from the text above it.
            hSpacer(40.dp)
            Footer(onButtonClick)
            hSpacer(24.dp)
        }
    }
}

/**
 * Passes a no-op click handler so the layout can render without any host wiring.
 */
@Composable
@MethodMarkerSecondary
private fun AccountConnectedDialogPreview() {
    AccountConnectedDialog(onButtonClick = {})
}

/**
 * The 16dp image plus 8dp of padding on each side gives a 32dp circle. The null contentDescription
 * makes accessibility services skip the logo as decoration.
 */
@Composable
private fun AccountLogo(
    @DrawableRes icon: Int,
) {
    Box(
        modifier = Modifier
            .background(XDTheme.colors.logoBackground, CircleShape)
            .padding(8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}

@Composable
private fun Footer(
    onButtonClick: () -> Unit,
) {
    // The full-width Box gives the button's own fillMaxWidth the column's whole width to fill.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        xdButton(
            text = stringResource(id = R.string.account_connected_button),
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth(),
            size = XDButton.Size.L,
        )
    }
}

/**
 * An 11dp by 1dp line drawn in the divider colour, linking a logo to the tick.
 */
@Composable
private fun LogoSeparator() {
    Box(
        modifier = Modifier
            .width(11.dp)
            .height(1.dp)
            .background(XDTheme.colors.divider),
    )
}

@Composable
private fun Tick() {
    // Modifier order builds the layers from the outside in: a surface-coloured disc, 3dp inset, a
    // success-coloured disc, another 3dp inset, then the 6dp icon. That totals 6 + 3·2 + 3·2 =
    // 18dp. Moving a padding before its background would change which disc covers which area.
    Box(
        modifier = Modifier
            .background(XDTheme.colors.surface, CircleShape)
            .padding(3.dp)
            .background(XDTheme.colors.success, CircleShape)
            .padding(3.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        XDIcon(
            modifier = Modifier.size(6.dp),
            icon = XDResources.Icon.Select16,
            tint = XDTheme.colors.white,
        )
    }
}
